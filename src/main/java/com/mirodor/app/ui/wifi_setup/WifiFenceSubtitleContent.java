/*
 * Emits the subtitle_explain_wifi_fence_failure string at 14 sp for the fence screen, and leaves
 * its earlier output in place when the composer allows skipping.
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

final class WifiFenceSubtitleContent extends Lambda implements Function2 {
    public static final WifiFenceSubtitleContent INSTANCE = new WifiFenceSubtitleContent();

    WifiFenceSubtitleContent() {
        super(2);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        renderSubtitle((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderSubtitle(Composer $composer, int $changed) {
        // Example: $changed 2 masks to 2 & 11 = 2, so with getSkipping true the group is skipped;
        // $changed 1 masks to 1 and the text is emitted again.
        if (($changed & 11) != 2 || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key matches the key WifiFenceComposables registers for the subtitle
                // wrapper, and tracing runs only while a trace is in progress.
                ComposerKt.traceEventStart(-389264896, $changed, -1, "com.mirodor.app.ui.wifi_setup.ComposableSingletons$WifiFenceFragmentKt.lambda-3.<anonymous> (WifiFenceFragment.kt:131)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.subtitle_explain_wifi_fence_failure, $composer, 0);
            long sp = TextUnitKt.getSp(14);
            TextKt.b(stringResource, null, 0L, sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 131062);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
    }
}
