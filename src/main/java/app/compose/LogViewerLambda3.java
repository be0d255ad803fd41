package app.compose;

import a2.g_2;

import app.logging.StringIds;

import jy.Unit;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

import vy.Function2;

import wy.Lambda;

final class LogViewerLambda3 extends Lambda implements Function2<k_2, Integer, Unit> {

    public static final LogViewerLambda3 Instance = new LogViewerLambda3();

    LogViewerLambda3() {
        super(2);
    }

    @Override
    public Unit invoke(k_2 composer, Integer changed) {
        Content(composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void Content(k_2 composer, int changed) {
        // 11 masks bits 0, 1 and 3. Only the value 2 (bit 1 alone) together with composer.j()
        // being true leads to composer.J() instead of the body.
        if (((changed & 11) == 2) && composer.j()) {
            composer.J();
        } else {
            if (m_2.K()) {
                // 628906529 must stay equal to lambda3's key in LogViewerComposables.
                m_2.V(628906529, changed, -1, "com.mirodor.logviewer.view.ComposableSingletons$LogViewerViewKt.lambda-3.<anonymous> (LogViewerView.kt:88)");
            }
            j3_2.b(g_2.b(StringIds.titleText, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (m_2.K()) {
                m_2.U();
            }
        }
    }
}
