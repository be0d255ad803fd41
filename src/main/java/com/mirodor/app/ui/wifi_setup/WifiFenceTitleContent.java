/*
 * Emits the title_wifi_fence_check string at 16 sp as the fence screen title, or skips to the
 * group end when the change mask and composer allow it.
 */
package com.mirodor.app.ui.wifi_setup;

import com.mirodor.app.R;

import l0.TextKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

final class WifiFenceTitleContent extends Lambda implements Function2 {
    public static final WifiFenceTitleContent INSTANCE = new WifiFenceTitleContent();

    WifiFenceTitleContent() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderTitle((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderTitle(Composer $composer, int $changed) {
        // Example: $changed 2 gives 2 & 11 = 2, so with a skipping composer no text is emitted;
        // $changed 3 gives 3, so the title is emitted again.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1762218239, $changed, -1, "com.mirodor.app.ui.wifi_setup.ComposableSingletons$WifiFenceFragmentKt.lambda-2.<anonymous> (WifiFenceFragment.kt:125)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.title_wifi_fence_check, $composer, 0);
            // Only the font size differs from WifiFenceSubtitleContent's 14 sp call; every other
            // argument to the text call is the same in both.
            long sp = TextUnitKt.getSp(16);
            TextKt.b(stringResource, null, 0L, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 131062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
