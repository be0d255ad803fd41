package app.compose;

import a2.g_2;

import app.logging.StringIds;

import b0.r0_2;

import jy.Unit;

import l0.j3_2;

import r0.k_2;
import r0.m_2;

import vy.Function3;

import wy.Intrinsics;
import wy.Lambda;

final class LogViewerLambda1 extends Lambda implements Function3<r0_2, k_2, Integer, Unit> {

    public static final LogViewerLambda1 Instance = new LogViewerLambda1();

    LogViewerLambda1() {
        super(3);
    }

    @Override
    public Unit invoke(r0_2 scope, k_2 composer, Integer changed) {
        Content(scope, composer, changed.intValue());
        return Unit.INSTANCE;
    }

    public final void Content(r0_2 TextButton, k_2 composer, int changed) {
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // 81 masks bits 0, 4 and 6. composer.J() replaces the body only when bit 4 alone is set
        // among those and composer.j() is true.
        if (((changed & 81) == 16) && composer.j()) {
            composer.J();
        } else {
            if (m_2.K()) {
                // 1583600303 must stay equal to the key given for lambda1 in LogViewerComposables.
                m_2.V(1583600303, changed, -1, "com.mirodor.logviewer.view.ComposableSingletons$LogViewerViewKt.lambda-1.<anonymous> (LogViewerView.kt:65)");
            }
            j3_2.b(g_2.b(StringIds.firstButtonLabel, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (m_2.K()) {
                m_2.U();
            }
        }
    }
}
