/*
 * Composable lambda for the close icon of the BottomSheetLayout header.
 * ComposableSingletonsBottomSheetLayout wraps its one instance as lambda_2, and BottomSheetLayout
 * passes that as the content of the IconButton bound to goBack.
 */
package com.mirodor.app.ui.emergency_mode;

import kotlin.Unit;

import l0.g1_2;
import androidx.compose.material.MaterialTheme;

/* compiled from: BottomSheetLayout.kt */
final class BottomSheetLambda2 extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public static final BottomSheetLambda2 INSTANCE = new BottomSheetLambda2();

    BottomSheetLambda2() {
        super(2);
    }

    /**
     * Same skip rule as the other singleton lambdas: bits 0, 1 and 3 equal to 2, plus a skipping
     * composer, jump straight to the group end.
     */
    public final void drawContent(androidx.compose.runtime.Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-600591323, i, -1, "com.mirodor.app.ui.emergency_mode.ComposableSingletons$BottomSheetLayoutKt.lambda-2.<anonymous> (BottomSheetLayout.kt:70)");
            }
            // Hands the filled Close vector from Icons, the text "Close" and a colour from
            // l0.s_2.i of the theme colours to g1_2.b. The 48 is code 6 placed in the second
            // argument's slot (6 << 3), and default mask 4 leaves the third argument, the null, to
            // its default.
            g1_2.b(androidx.compose.material.icons.filled.CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE), "Close", null, l0.s_2.i(MaterialTheme.INSTANCE.getColors(composer, MaterialTheme.$stable)), composer, 48, 4);
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override
    public Unit invoke(androidx.compose.runtime.Composer composer, Integer num) {
        drawContent(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
