/*
 * Screen body drawn inside the app theme. It gets the navigation controller from the hosting
 * ComposeView, the view model and the home flag from the fragment, and passes them all to
 * WifiIntroCheckView.
 */
package com.mirodor.app.ui.wifi_setup;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.ComposeView;

import androidx.navigation.ViewKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Shows the Wi-Fi intro check view with the fragment's navigation, view model and arguments. */
final class ScreenContent extends Lambda implements Function2 {
	final ComposeView $this_apply;
	final WifiIntroCheckFragment fragment;
	ScreenContent(ComposeView $this_apply, WifiIntroCheckFragment fragment) {
		super(2);
		this.$this_apply = $this_apply;
		this.fragment = fragment;
	}
	

	public final void renderContent(Composer $composer, int $changed) {
        // Same skip rule as the wrapper: with no changed inputs and a skipping composer, the body
        // does not run again.
        if (($changed & 11) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-100770897, $changed, -1, "com.mirodor.app.ui.wifi_setup.WifiIntroCheckFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (WifiIntroCheckFragment.kt:52)");
            }
            // findNavController searches from the ComposeView, so the view must already be inside
            // a navigation host's hierarchy when this runs. The view model and arguments come
            // through the fragment's lazy holders.
            WifiIntroCheckViewKt.WifiIntroCheckView(ViewKt.findNavController($this_apply), WifiIntroCheckFragment.fetchViewModel(fragment), WifiIntroCheckFragment.fetchArgs(fragment).isHomeTp(), $composer, 72);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        renderContent((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
