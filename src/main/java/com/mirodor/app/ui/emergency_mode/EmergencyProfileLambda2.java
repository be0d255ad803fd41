/*
 * Composable lambda that resolves R.string.emergency_profile_description through stringResource
 * and passes the text to j3_2.b. ComposableSingletonsEmergencyProfileView keeps its one instance
 * as lambda_2.
 */
package com.mirodor.app.ui.emergency_mode;

import com.mirodor.app.R;

import kotlin.Unit;

import l0.j3_2;

/* compiled from: EmergencyProfileView.kt */
final class EmergencyProfileLambda2 extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public static final EmergencyProfileLambda2 INSTANCE = new EmergencyProfileLambda2();

    EmergencyProfileLambda2() {
        super(2);
    }

    /**
     * With flags masked by 11 equal to 2 and a skipping composer, the lambda jumps to its group
     * end; any other flags emit the text.
     */
    public final void drawContent(androidx.compose.runtime.Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(1299330263, i, -1, "com.mirodor.app.ui.emergency_mode.ComposableSingletons$EmergencyProfileViewKt.lambda-2.<anonymous> (EmergencyProfileView.kt:87)");
            }
            // 131070 has bits 1 to 16 set, leaving only the resolved string explicit. The zero
            // flag words give its slot no unchanged or static code.
            j3_2.b(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.emergency_profile_description, composer, 0), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
