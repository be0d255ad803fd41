/*
 * Top-level Compose content for the Wi-Fi intro fragment: when the composer invokes it, it applies
 * the app theme and nests the screen body inside. It holds the ComposeView and the fragment only
 * to pass them on to ScreenContent, which needs the view for navigation and the fragment for its
 * view model and arguments.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Root content of the fragment: the screen wrapped in the app theme. */
final class ContentWrapper extends Lambda implements Function2 {
	
	final ComposeView $this_apply;
	final WifiIntroCheckFragment fragment;
	ContentWrapper(ComposeView $this_apply, WifiIntroCheckFragment fragment) {
        super(2);
   this.$this_apply     = $this_apply;
   this.fragment = fragment;
    }
	
	

	public final void renderContent(Composer $composer, int $changed) {
        // The body is skipped when the change flags and the composer both allow it, so a
        // recomposition with nothing new does no work here.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1273866438, $changed, -1, "com.mirodor.app.ui.wifi_setup.WifiIntroCheckFragment.onCreateView.<anonymous>.<anonymous> (WifiIntroCheckFragment.kt:51)");
            }
            // The screen body goes to AppTheme as a composable lambda, so it is drawn inside the
            // theme.
            com.mirodor.app.ui.AppThemeKt.AppTheme((Function2) ComposableLambdaKt.composableLambda($composer, -100770897, true, new ScreenContent($this_apply, fragment)), $composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Compose calls this entry point, and the second argument is the change-flag int boxed as
        // a Number.
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
