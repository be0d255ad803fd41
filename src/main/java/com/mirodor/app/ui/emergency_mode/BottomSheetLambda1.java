/*
 * Composable lambda that draws nothing. When it runs, it only opens and closes a trace section.
 * ComposableSingletonsBottomSheetLayout wraps its single instance, and BottomSheetLayout uses that
 * as its default content.
 */
package com.mirodor.app.ui.emergency_mode;

import kotlin.Unit;

/* compiled from: BottomSheetLayout.kt */
final class BottomSheetLambda1 extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public static final BottomSheetLambda1 INSTANCE = new BottomSheetLambda1();

    BottomSheetLambda1() {
        super(2);
    }

    /**
     * Mask 11 keeps bits 0, 1 and 3. The body is skipped only when those bits read exactly 2 and
     * the composer allows skipping: i = 2 skips, while i = 3 (bit 0 set) or i = 4 (bit 1 clear)
     * runs.
     */
    public final void drawContent(androidx.compose.runtime.Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1926898160, i, -1, "com.mirodor.app.ui.emergency_mode.ComposableSingletons$BottomSheetLayoutKt.lambda-1.<anonymous> (BottomSheetLayout.kt:33)");
            }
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
