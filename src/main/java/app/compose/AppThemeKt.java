/*
 * Wraps composable content in a MaterialTheme whose palette follows the system night mode.
 * AppTheme reads the Context from LocalContext and asks isDarkTheme about it. From the answer it
 * takes ThemeColors' dark or light colors, then passes content to MaterialTheme with a typography
 * whose button style is changed. Restart-group bookkeeping lets the call be skipped when content
 * is unchanged and re-run later through an update lambda.
 */
package app.compose;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

import androidx.compose.material.MaterialTheme;
import androidx.compose.material.Typography;
import androidx.compose.material.MaterialThemeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * App Theme
 */
public final class AppThemeKt {

    /**
     * Calls content inside MaterialThemeKt.a. Dark or light colors are chosen by isDarkTheme, applied to the
     * Context read from the composer.
     */
    public static final void AppTheme(Function2<? super Composer, ? super Integer, Unit> content, Composer composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(content, "content");
        // 301534888 is passed again to ComposerKt.V below; keep the two equal.
        Composer restartComposer = composer.startRestartGroup(301534888);
        // When bits 1 to 3 of changed are all zero, the composer is asked whether content is a new
        // instance: 4 if so, 2 if not.
        if ((changed & 14) == 0) {
            dirty = (restartComposer.changedInstance(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skips only if content is known unchanged and the composer permits it: dirty 2 gives 2 &
        // 11 = 2, while dirty 4 gives 0, so the body runs.
        if (((dirty & 11) == 2) && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(301534888, dirty, -1, "com.mirodor.logviewer.view.AppTheme (Theme.kt:15)");
            }
            // The theme's button style is merged with a style carrying FontWeight.Normal, and the
            // fields set on that style win. (dirty << 9) & 7168 shifts content's flag bits up nine
            // places, so 4 becomes 2048.
            MaterialThemeKt.MaterialTheme(isDarkTheme(restartComposer.consume(AndroidCompositionLocals_androidKt.getLocalContext())) ? ThemeColors.Instance.getDarkColors() : ThemeColors.Instance.getLightColors(),
                    l0.l3_2.b(MaterialTheme.INSTANCE.getTypography(restartComposer, MaterialTheme.$stable), null, null, null, null, null, null, null, null, null, null,
                            MaterialTheme.INSTANCE.getTypography(restartComposer, MaterialTheme.$stable).getButton().merge(text.TextStyleFactory.create(0L, 0L, FontWeight.Companion.getNormal(), null, null, null, null,
                                    androidx.compose.ui.unit.TextUnitKt.getSp(0), null, null, null, 0L, null, null, null, null, 0L, null, null, null, null,
                                    null, 4194171, null)), null, null, 7167, null),
                    null, content, restartComposer, (dirty << 9) & 7168, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            // Re-invokes the theme with the same content when the scope is recomposed
            final class AppThemeUpdate extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
                AppThemeUpdate() {
                    super(2);
                }

                @Override
                public Unit invoke(Composer nextComposer, Integer ignored) {
                    // Re-runs AppTheme with the captured content; changed | 1 sets bit 0 before
                    // updateChangedFlags adjusts the flags.
                    AppTheme(content, nextComposer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                    return Unit.INSTANCE;
                }
            }
            AppThemeUpdate scopeUpdate = new AppThemeUpdate();
            scope.updateScope(scopeUpdate);
        }
    }

    /**
     * Returns false when the context, its resources or its configuration is null. Otherwise uiMode
     * 33 gives 33 & 48 = 32, so dark, and uiMode 17 gives 16, so light.
     */
    public static final boolean isDarkTheme(Context context) {
        boolean isDark = false;
        if (context != null) {
            Resources resources = context.getResources();
            if (resources != null) {
                Configuration configuration = resources.getConfiguration();
                // night mode mask is 0x30, night mode "yes" is 0x20
                if (configuration != null && (configuration.uiMode & 48) == 32) {
                    isDark = true;
                }
            }
        }
        return isDark;
    }
}
