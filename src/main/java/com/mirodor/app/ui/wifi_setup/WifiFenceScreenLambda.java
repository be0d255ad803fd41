/*
 * Inner themed content of the fence screen: it renders WifiFenceView with the fragment's view
 * model and a WifiFenceBackCallback. The composable's exit action therefore runs handleExit with
 * backPressed false.
 */
package com.mirodor.app.ui.wifi_setup;

final class WifiFenceScreenLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    final WifiFenceFragment val$fragment;

    WifiFenceScreenLambda(WifiFenceFragment fragment) {
        super(2);
        this.val$fragment = fragment;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // When the changed-mask test holds and the composer may skip, the group is skipped and no
        // view model lookup happens.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventStart(-1048941293, changed, -1, "com.mirodor.app.ui.wifi_setup.WifiFenceFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (WifiFenceFragment.kt:54)");
        }
        // A new WifiFenceBackCallback is made each time this body runs, but it holds only the
        // fragment, so every instance acts the same.
        WifiFenceFragmentKt.WifiFenceView(WifiFenceFragment.getViewModelFor(this.val$fragment), new WifiFenceBackCallback(this.val$fragment), composer, 8);
        if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
            androidx.compose.runtime.ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

}
