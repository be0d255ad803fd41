/*
 * Composable lambda that passes the fixed text "lbs" to j3_2.b, with no resource lookup.
 * ComposableSingletonsEmergencyProfileView keeps its one instance as lambda_4.
 */
package com.mirodor.app.ui.emergency_mode;

import kotlin.Unit;

import l0.j3_2;

/* compiled from: EmergencyProfileView.kt */
final class EmergencyProfileLambda4 extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit> {
    public static final EmergencyProfileLambda4 INSTANCE = new EmergencyProfileLambda4();

    EmergencyProfileLambda4() {
        super(2);
    }

    /**
     * Same rule as the sibling lambdas: bits 0, 1 and 3 equal to 2 and a skipping composer skip
     * the body.
     */
    public final void drawContent(androidx.compose.runtime.Composer composer, int i) {
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                androidx.compose.runtime.ComposerKt.traceEventStart(-53976037, i, -1, "com.mirodor.app.ui.emergency_mode.ComposableSingletons$EmergencyProfileViewKt.lambda-4.<anonymous> (EmergencyProfileView.kt:138)");
            }
            // Unlike the resource-based siblings, the first flag word is 6, code 6 in the text's
            // slot, because "lbs" is a constant. Mask 131070 still defaults every other argument.
            j3_2.b("lbs", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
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
