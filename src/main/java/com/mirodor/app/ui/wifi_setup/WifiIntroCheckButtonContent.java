/*
 * Supplies the TextButton row body on the intro check screen, emitting the same button_ignore_caps
 * string as the fence screen's button.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.compose.foundation.layout.RowScope;

import com.mirodor.app.R;

import l0.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class WifiIntroCheckButtonContent extends Lambda implements Function3 {
    public static final WifiIntroCheckButtonContent INSTANCE = new WifiIntroCheckButtonContent();

    WifiIntroCheckButtonContent() {
        super(3);
    }

    @Override
    public Object invoke(Object rowScope, Object composer, Object changed) {
        renderButton((RowScope) rowScope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderButton(RowScope TextButton, Composer $composer, int $changed) {
        // A null RowScope receiver makes checkNotNullParameter throw, naming the receiver, so
        // nothing is composed for it.
        Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
        // Skip rule with mask 81: $changed 16 gives 16 & 81 = 16, skipped when the composer is
        // skipping; $changed 80 gives 80 & 81 = 80, so the label is emitted.
        if ((($changed & 0x51) != 16 || !$composer.getSkipping()) ? true : false) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key -863982669 ties these events to the wrapper
                // WifiIntroCheckComposables builds for this lambda.
                ComposerKt.traceEventStart(-863982669, $changed, -1, "com.mirodor.app.ui.wifi_setup.ComposableSingletons$WifiIntroCheckFragmentKt.lambda-1.<anonymous> (WifiIntroCheckFragment.kt:106)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.button_ignore_caps, $composer, 0);
            TextKt.b(stringResource, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
