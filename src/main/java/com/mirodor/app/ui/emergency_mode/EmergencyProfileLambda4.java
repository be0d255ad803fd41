package com.mirodor.app.ui.emergency_mode;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import androidx.compose.material.TextKt;

/* compiled from: EmergencyProfileView.kt */
final class EmergencyProfileLambda4 extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final EmergencyProfileLambda4 INSTANCE = new EmergencyProfileLambda4();

    EmergencyProfileLambda4() {
        super(2);
    }

    /**
     * Same skip rule as the other lambdas: i & 11 equal to 2 plus a true composer.j() calls J
     * instead.
     */
    public final void drawContent(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.j()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-53976037, i, -1, "com.mirodor.app.ui.emergency_mode.ComposableSingletons$EmergencyProfileViewKt.lambda-4.<anonymous> (EmergencyProfileView.kt:138)");
            }
            // The label is a fixed literal, not looked up from resources. Its slot is passed as 6
            // (3 << 1), where the resource-backed lambdas pass 0.
            TextKt.b("lbs", null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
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
