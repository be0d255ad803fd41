/*
 * Draws the fence intro illustration from the ic_wifi_fence_intro drawable, with no content
 * description, whenever the composer cannot skip this group.
 */
package com.mirodor.app.ui.wifi_setup;

import com.mirodor.app.R;

import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.ImageKt;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class WifiFenceIntroIconContent extends Lambda implements Function2 {
    public static final WifiFenceIntroIconContent INSTANCE = new WifiFenceIntroIconContent();

    WifiFenceIntroIconContent() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The boxed Integer from the two-argument invoke is unboxed here, and Unit is returned to
        // fit the Function2 shape.
        renderIcon((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderIcon(Composer $composer, int $changed) {
        // Example: $changed 2 gives 2 & 11 = 2, so a skipping composer jumps to the group end;
        // $changed 0 gives 0, so the image is emitted.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-599262626, $changed, -1, "com.mirodor.app.ui.wifi_setup.ComposableSingletons$WifiFenceIntroFragmentKt.lambda-1.<anonymous> (WifiFenceIntroFragment.kt:147)");
            }
            ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_wifi_fence_intro, $composer, 0), null, null, null, null, 0.0f, null, $composer, 56, 124);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
