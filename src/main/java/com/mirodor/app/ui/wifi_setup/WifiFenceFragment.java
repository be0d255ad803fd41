/*
 * Hosts the wifi fence step as a Compose screen. onCreateView calls initialize on
 * WifiFenceViewModel with the tpId and fromFlow arguments, then sets themed content that renders
 * WifiFenceView. The in-screen exit callback and the system back button both go to handleExit and
 * differ only in the backPressed flag. The view model is scoped to the fragment itself through the
 * small providers built in the constructor; it and the nav args resolve lazily, first in
 * onCreateView.
 */
package com.mirodor.app.ui.wifi_setup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.FragmentKt;

import com.mirodor.app.R;
import com.mirodor.app.ui.AppThemeKt;

/**
 * Wifi fence step. Exit tries galriVikManageFragment first, then either stores a result or
 * falls back to wifiStartFragment.
 */
public final class WifiFenceFragment extends HiltWifiFenceFragment {
    /**
     * Parsed from the argument bundle on first getValue; with no arguments,
     * WifiFenceArgumentsProvider throws.
     */
    private final androidx.navigation.NavArgsLazy navArgs;
    /**
     * Resolved on the first getViewModel call, with the owner, store, extras and factory all taken
     * from the fragment.
     */
    private final kotlin.Lazy viewModel;

    public WifiFenceFragment() {
        WifiFenceFragmentProvider fragmentProvider = new WifiFenceFragmentProvider(this);
        // LazyThreadSafetyMode.NONE gives an unlocked lazy, so the owner is expected to be read
        // from one thread only.
        kotlin.Lazy owner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new WifiFenceOwnerProvider(fragmentProvider));
        // One owner lazy feeds the store, extras and factory providers, so all three agree on the
        // same owner.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WifiFenceViewModel.class), new WifiFenceViewModelStoreProvider(owner),
                new WifiFenceCreationExtrasProvider(null, owner), new WifiFenceViewModelFactoryProvider(this, owner));
        this.navArgs = new androidx.navigation.NavArgsLazy<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WifiFenceFragmentArgs.class), new WifiFenceArgumentsProvider(this));
    }

    // Accessors used by the Compose lambdas.
    public static final WifiFenceViewModel getViewModelFor(WifiFenceFragment fragment) {
        return fragment.getViewModel();
    }

    public static final void exitFence(WifiFenceFragment fragment, boolean backPressed) {
        fragment.handleExit(backPressed);
    }

    private final WifiFenceFragmentArgs getNavArgs() {
        return (WifiFenceFragmentArgs)this.navArgs.getValue();
    }

    private final WifiFenceViewModel getViewModel() {
        return (WifiFenceViewModel)this.viewModel.getValue();
    }

    /**
     * Everything below runs only when g0 with galriVikManageFragment and false returns false.
     */
    private final void handleExit(boolean backPressed) {
        // If galriVikManageFragment is on the stack, the entries above it are popped, it stays
        // visible, and nothing else in this method runs.
        if (!FragmentKt.findNavController(this).popBackStack(R.id.galriVikManageFragment, false)) {
            // A system back press skips storing the result and goes straight to the
            // wifiStartFragment pop.
            if (!backPressed) {
                try {
                    // requireActivity throws when the fragment is detached, and getBackStackEntry
                    // throws when the target entry is not on the stack; the catch below handles
                    // both.
                    FragmentActivity activity = this.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // Passes "wifi_fence_result" = TRUE via the mirodorSetupManagerFragment entry
                    // and returns with no further navigation.
                    androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment).getBackStackEntry(R.id.mirodorSetupManagerFragment).getSavedStateHandle().set("wifi_fence_result", Boolean.TRUE);
                    // No back stack change happens on this path; the fence screen stays where it
                    // is.
                    return;
                } catch (Exception e) {
                    // After logging, control falls through to the wifiStartFragment pop, so a
                    // failed result write still ends in navigation.
                    timber.log.Timber.e(e.toString());
                }
            }

            // Inclusive true removes wifiStartFragment and everything above it; if it is absent,
            // popBackStack returns false and nothing moves.
            FragmentKt.findNavController(this).popBackStack(R.id.wifiStartFragment, true);
        }

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Runs on every onCreateView, so a view recreated for this fragment calls initialize again
        // with the same arguments on the same view model.
        this.getViewModel().initialize(this.getNavArgs().getTpId(), this.getNavArgs().getFromFlow());
        Context context = this.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        ComposeView composeView = new ComposeView(context);

        // A local class, so it can reach WifiFenceFragment.this and hand it to
        // WifiFenceScreenLambda inside AppTheme.
        final class WifiFenceContentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            WifiFenceContentLambda() {
                super(2);
            }

            public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
                if ((changed & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-167884194, changed, -1, "com.mirodor.app.ui.wifi_setup.WifiFenceFragment.onCreateView.<anonymous>.<anonymous> (WifiFenceFragment.kt:53)");
                    }

                    AppThemeKt.AppTheme((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1048941293, true, new WifiFenceScreenLambda(WifiFenceFragment.this)), composer, 6);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }

                }
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                this.invoke((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return kotlin.Unit.INSTANCE;
            }
        }

        // This key is the same one that WifiFenceContentLambda passes to traceEventStart.
        composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-167884194, true, new WifiFenceContentLambda()));
        return composeView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        OnBackPressedDispatcher onBackPressedDispatcher = this.requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Added on every new view and removed with it, and registered unconditionally, unlike the
        // error screen's setup-complete check.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // backPressed true makes handleExit skip the saved-state result.
                WifiFenceFragment.exitFence(WifiFenceFragment.this, true);
            }
        });
    }

}
