package com.mirodor.app.ui.emergency_mode;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.mirodor.app.R;

import kotlin.Unit;

import androidx.compose.material.TextKt;

/* compiled from: EmergencyProfileView.kt */
final class EmergencyProfileLambda3 extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final EmergencyProfileLambda3 INSTANCE = new EmergencyProfileLambda3();

    EmergencyProfileLambda3() {
        super(2);
    }

    /**
     * The body runs unless i & 11 equals 2 and composer.j() returns true; then only J is called.
     */
    public final void drawContent(Composer composer, int i) {
        if ((i & 11) != 2 || !composer.j()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1236208772, i, -1, "com.mirodor.app.ui.emergency_mode.ComposableSingletons$EmergencyProfileViewKt.lambda-3.<anonymous> (EmergencyProfileView.kt:139)");
            }
            // Text comes from the last-known-location string resource. 131070 defaults every
            // argument after the text, and the flag value 0 adds no marker to its slot.
            TextKt.b(StringResources_androidKt.stringResource(R.string.last_known_location_title, composer, 0), null, 0, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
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
