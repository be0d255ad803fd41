/*
 * Two Compose theme wrappers around the given content. AppTheme uses the Material MaterialTheme
 * with Colors chosen by AppBuildFlags.isDark on the current Context and the current typography,
 * with the button style changed. AppTheme3 uses the Material3 MaterialTheme with a ColorScheme
 * chosen by the system dark-mode setting. Both follow Compose's restart-group protocol: skip when
 * content is known unchanged, otherwise emit the theme, then register a lambda that calls the same
 * function again on recomposition.
 */
package com.mirodor.app.ui;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.settings.AppBuildFlags;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.foundation.DarkThemeKt;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.material.Colors;
import androidx.compose.material.MaterialTheme;
import androidx.compose.material.Typography;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;

import text.TextStyleFactory;

import units.FontSizeFactory;

public final class AppThemeKt {
    public static final void AppTheme(Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int $changed) {
        int $dirty;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer = composer.startRestartGroup(4481331);
        int it = $changed;
        // Bits 1 to 3 describe content. If the caller left them at 0, the composer is asked: 4
        // means it changed, 2 means it is the same.
        if (($changed & 14) == 0) {
            $dirty = it | ($composer.changed(content) ? 4 : 2);
        } else {
            $dirty = it;
        }
        // Skips only when dirty & 11 equals 2, that is, content is the same and the force bit 0 is
        // clear. With $changed 0 and unchanged content, dirty is 2 and 2 ^ 2 = 0, so it skips; if
        // content changed, dirty is 4, 4 & 11 is 0 and 0 ^ 2 = 2, so it recomposes.
        if ((($dirty & 11) ^ 2) == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(4481331, $dirty, -1, "com.mirodor.app.ui.AppTheme (MaterialTheme.kt:70)");
            }
            // The dark or light choice comes from the app's flag for this Context, not the system
            // setting that AppTheme3 reads.
            Colors colors = AppBuildFlags.isDark($composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())) ? AppThemeTokens.INSTANCE.getDarkColorScheme() : AppThemeTokens.INSTANCE.getLightColorScheme();
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            int changedFlags = MaterialTheme.$stable;
            Typography typography = materialTheme.getTypography($composer, changedFlags);
            // Only the button style is altered, merged with a style of normal weight; the other
            // entries are copied unchanged. Shifting by 9 and masking with 7168 (14 << 9) moves
            // content's bits 1 to 3 into bits 10 to 12, the slot of MaterialTheme's fourth
            // parameter. The final 4 sets bit 2, so the shapes argument passed as null takes its
            // default.
            androidx.compose.material.MaterialThemeKt.MaterialTheme(colors, typography.copy(typography.getH1(), typography.getH2(), typography.getH3(), typography.getH4(), typography.getH5(), typography.getH6(), typography.getSubtitle1(), typography.getSubtitle2(), typography.getBody1(), typography.getBody2(), typography.getButton().merge(TextStyleFactory.create(0L, 0L, FontWeight.Companion.getNormal(), null, null, null, null, FontSizeFactory.sp(0), null, null, null, 0L, null, null, null, null, 0L, null, null, null, null, null, 4194171, null)), typography.getCaption(), typography.getOverline()), null, content, $composer, $dirty << 9 & 7168, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope s = $composer.endRestartGroup();
        if (s != null) {
            s.updateScope((nextComposer, ignoredChanged) -> {
                // OR-ing in 1 sets the force bit, so the re-run call does not skip.
                AppTheme(content, nextComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }

    public static final void AppTheme3(Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int $changed) {
        int $dirty;
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer = composer.startRestartGroup(475705228);
        int it = $changed;
        if (($changed & 14) == 0) {
            $dirty = it | ($composer.changed(content) ? 4 : 2);
        } else {
            $dirty = it;
        }
        if ((($dirty & 11) ^ 2) == 0 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(475705228, $dirty, -1, "com.mirodor.app.ui.AppTheme3 (MaterialTheme.kt:86)");
            }
            // The final 6 sets bits 1 and 2, leaving the shapes and typography arguments passed as
            // null at their defaults. The content bits move the same way as in AppTheme.
            MaterialThemeKt.MaterialTheme(DarkThemeKt.isSystemInDarkTheme($composer, 0) ? AppThemeTokens.INSTANCE.getDarkTypography() : com.mirodor.app.ui.AppThemeTokens.INSTANCE.getLightTypography(), null, null, content, $composer, $dirty << 9 & 7168, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope s = $composer.endRestartGroup();
        if (s != null) {
            s.updateScope((nextComposer, ignoredChanged) -> {
                AppTheme3(content, nextComposer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
