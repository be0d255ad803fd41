package app.compose;

import a2.g_2;

import app.logging.StringIds;

import jy.Unit;

import l0.g1_2;

import r0.k_2;
import r0.m_2;

import vy.Function2;

import wy.Lambda;

final class LogViewerLambda4 extends Lambda implements Function2<k_2, Integer, Unit> {

    public static final LogViewerLambda4 Instance = new LogViewerLambda4();

    LogViewerLambda4() {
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
                // -1765087070 must stay equal to lambda4's key in LogViewerComposables.
                m_2.V(-1765087070, changed, -1, "com.mirodor.logviewer.view.ComposableSingletons$LogViewerViewKt.lambda-4.<anonymous> (LogViewerView.kt:85)");
            }
            g1_2.b(n0.b_2.a(m0.a_2.a.a()), g_2.b(StringIds.navigationIconDescription, composer, 0), null, 0L, composer, 0, 12);
            if (m_2.K()) {
                m_2.U();
            }
        }
    }
}
