package app.compose;

import a2.g_2;

import app.logging.StringIds;

import jy.Unit;

import l0.g1_2;
import l0.l1_2;

import n0.n_2;

import r0.k_2;
import r0.m_2;

import vy.Function2;

import wy.Lambda;

final class LogViewerLambda7 extends Lambda implements Function2<k_2, Integer, Unit> {

    public static final LogViewerLambda7 Instance = new LogViewerLambda7();

    LogViewerLambda7() {
        super(2);
    }

    @Override
    public Unit invoke(k_2 composer, Integer changed) {
        Content(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void Content(k_2 composer, int changed) {
        // 11 masks bits 0, 1 and 3. Only the value 2 together with composer.j() being true leads
        // to composer.J() instead of the body.
        if (((changed & 11) == 2) && composer.j()) {
            composer.J();
        } else {
            if (m_2.K()) {
                // 1095968009 must stay equal to lambda7's key in LogViewerComposables.
                m_2.V(1095968009, changed, -1, "com.mirodor.logviewer.view.ComposableSingletons$LogViewerViewKt.lambda-7.<anonymous> (LogViewerView.kt:115)");
            }
            g1_2.b(n_2.a(m0.a_2.a.a()), g_2.b(StringIds.thirdActionDescription, composer, 0), null, l1_2.a.a(composer, l1_2.b).j(), composer, 0, 4);
            if (m_2.K()) {
                m_2.U();
            }
        }
    }
}
