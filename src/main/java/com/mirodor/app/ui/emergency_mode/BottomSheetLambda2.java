package com.mirodor.app.ui.emergency_mode;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.material.IconKt;
import androidx.compose.material.MaterialTheme;

/* compiled from: BottomSheetLayout.kt */
final class BottomSheetLambda2 extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final BottomSheetLambda2 INSTANCE = new BottomSheetLambda2();

    BottomSheetLambda2() {
        super(2);
    }

    public final void drawContent(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.j()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-600591323, i, -1, "com.mirodor.app.ui.emergency_mode.ComposableSingletons$BottomSheetLayoutKt.lambda-2.<anonymous> (BottomSheetLayout.kt:70)");
            }
            // "Close" is passed as the second argument, with the same theme colour as the title.
            // 48 puts 3 in that argument's slot, and 4 marks the third argument, the null, as
            // defaulted.
            IconKt.b(CloseKt.getClose(Icons.Filled.a), "Close", null, MaterialTheme.a.a(composer, MaterialTheme.b).i(), composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.J();
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        drawContent(composer, num.intValue());
        return Unit.INSTANCE;
    }
}
