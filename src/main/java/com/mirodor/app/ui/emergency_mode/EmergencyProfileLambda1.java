/*
 * Composable lambda that resolves R.string.bold_emergency_profile_header through stringResource
 * and passes the text to j3_2.b. ComposableSingletonsEmergencyProfileView keeps its one instance
 * as lambda_1.
 */
package com.mirodor.app.ui.emergency_mode;

import com.mirodor.app.R;

import kotlin.Unit;

import l0.j3_2;

/* compiled from: EmergencyProfileView.kt */
final class EmergencyProfileLambda1 extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public static final EmergencyProfileLambda1 INSTANCE = new EmergencyProfileLambda1();

    EmergencyProfileLambda1() {
        super(2);
    }

    /**
     * Skips when the flags masked by 11 equal 2 and the composer is skipping; otherwise it emits
     * the text inside an optional trace section.
     */
    public final void drawContent(androidx.compose.runtime.Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1638261856, i, -1, "com.mirodor.app.ui.emergency_mode.ComposableSingletons$EmergencyProfileViewKt.lambda-1.<anonymous> (EmergencyProfileView.kt:60)");
            }
            // Default mask 131070 sets bits 1 to 16, so every argument after the text takes its
            // default. Both flag words are 0, so no slot is marked unchanged or static.
            j3_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.bold_emergency_profile_header, composer, 0), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
