/*
 * Draws the ic_check_wifi_setup image for the intro check screen, with no content description and
 * a modifier derived from the plain Modifier with Dp 65.
 */
package com.mirodor.app.ui.wifi_setup;

import b0.PaddingKt;

import com.mirodor.app.R;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.Modifier;

import p2.Dp;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class WifiIntroCheckIconContent extends Lambda implements Function2 {
    public static final WifiIntroCheckIconContent INSTANCE = new WifiIntroCheckIconContent();

    WifiIntroCheckIconContent() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // invoke unboxes the change flags and returns Unit so the class fits the Function2 shape
        // that WifiIntroCheckComposables wraps.
        renderIcon((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderIcon(Composer $composer, int $changed) {
        // Example: $changed 2 masks to 2, so a skipping composer skips the image; $changed 6 also
        // masks to 6 & 11 = 2 and skips, while $changed 4 masks to 0 and the image is emitted.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-985853589, $changed, -1, "com.mirodor.app.ui.wifi_setup.ComposableSingletons$WifiIntroCheckFragmentKt.lambda-2.<anonymous> (WifiIntroCheckFragment.kt:115)");
            }
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_check_wifi_setup, $composer, 0), null,
                    PaddingKt.m(Modifier.Companion, 0.0f, Dp.f(65), 0.0f, 0.0f, 13, null),
                    null, null, 0.0f, null, $composer, 440, 120);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
