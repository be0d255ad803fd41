package app.compose;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.compose.ui.platform.f0_2;

import d2.h0_2;

import i2.b0_2;

import jy.Unit;

import l0.l1_2;
import l0.l3_2;
import l0.m1_2;

import r0.k_2;
import r0.m_2;
import r0.r1_2;

import vy.Function2;

import wy.Intrinsics;
import wy.Lambda;

/**
 * App Theme
 */
public final class AppThemeKt {

    /**
     * Calls content inside m1_2.a. Dark or light colors are chosen by isDarkTheme, applied to the
     * Context read from the composer.
     */
    public static final void AppTheme(Function2<? super k_2, ? super Integer, Unit> content, k_2 composer, int changed) {
        int dirty;
        Intrinsics.checkNotNullParameter(content, "content");
        // 301534888 is passed again to m_2.V below; keep the two equal.
        k_2 restartComposer = composer.i(301534888);
        // Bits 1 to 3 (mask 14) carry content's flags. If the caller left them at 0, they are
        // filled here with 4 or 2 depending on restartComposer.B(content).
        if ((changed & 14) == 0) {
            dirty = (restartComposer.B(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 11 masks bits 0, 1 and 3 of dirty. The body is replaced by J() only when the value is 2
        // and restartComposer.j() is true.
        if (((dirty & 11) == 2) && restartComposer.j()) {
            restartComposer.J();
        } else {
            if (m_2.K()) {
                m_2.V(301534888, dirty, -1, "com.mirodor.logviewer.view.AppTheme (Theme.kt:15)");
            }
            // (dirty << 9) & 7168 moves bits 1 to 3 of dirty up to bits 10 to 12; for example,
            // dirty 4 gives 2048.
            m1_2.a(isDarkTheme((Context) restartComposer.Q(f0_2.g())) ? ThemeColors.Instance.getDarkColors() : ThemeColors.Instance.getLightColors(),
                    l3_2.b(l1_2.a.c(restartComposer, l1_2.b), null, null, null, null, null, null, null, null, null, null,
                            l1_2.a.c(restartComposer, l1_2.b).e().H(new h0_2(0L, 0L, b0_2.c.d(), null, null, null, null,
                                    p2.s_2.f(0), null, null, null, 0L, null, null, null, null, 0L, null, null, null, null,
                                    null, 4194171, null)), null, null, 7167, null),
                    null, content, restartComposer, (dirty << 9) & 7168, 4);
            if (m_2.K()) {
                m_2.U();
            }
        }
        // Runs whether or not the body was replaced by J().
        r1_2 scope = restartComposer.l();
        if (scope != null) {
            // Re-invokes the theme with the same content when the scope is recomposed
            final class AppThemeUpdate extends Lambda implements Function2<k_2, Integer, Unit> {
                AppThemeUpdate() {
                    super(2);
                }

                @Override
                public Unit invoke(k_2 nextComposer, Integer ignored) {
                    // Passes the caller's original changed, not dirty, with bit 0 forced on.
                    AppTheme(content, nextComposer, r0.l1_2.a(changed | 1));
                    return Unit.INSTANCE;
                }
            }
            AppThemeUpdate scopeUpdate = new AppThemeUpdate();
            scope.a(scopeUpdate);
        }
    }

    /**
     * A null context, resources or configuration all give false, so the light colors are used.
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
