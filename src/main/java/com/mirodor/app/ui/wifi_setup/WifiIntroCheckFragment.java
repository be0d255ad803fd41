/*
 * Hosts the Wi-Fi intro check screen: each time the fragment's view is made, it starts the check
 * in the view model with the id from its navigation arguments, then returns a ComposeView whose
 * content is ContentWrapper. NavArgsLazy backed by ArgumentsProvider reads the arguments. The view
 * model comes from a lazy whose store, extras and factory producers all read one owner, the
 * fragment itself. The static accessors let ScreenContent reach the private lazies.
 */
package com.mirodor.app.ui.wifi_setup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Intro screen of the Wi-Fi setup. Starts
 * [WifiIntroCheckViewModel.startWifiCheck] with the id from the navigation
 * arguments and hosts the Compose content.
 */
@AndroidEntryPoint
public final class WifiIntroCheckFragment extends HiltWifiIntroCheckFragment {
    /**
     * The arguments are parsed into WifiIntroCheckFragmentArgs on the first getArgs call, and a
     * fragment with no arguments throws IllegalStateException at that point.
     */
    private final NavArgsLazy args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(WifiIntroCheckFragmentArgs.class), new ArgumentsProvider(this));
    private final Lazy viewModel$delegate;

    public WifiIntroCheckFragment() {
        // One lazily resolved owner shared by the store, extras and factory producers.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(new FragmentProvider(this)));
        // With null as the extras producer, CreationExtrasProvider always uses the owner's default
        // extras. The owner lazy uses NONE mode, so it takes no lock. Nothing is created until
        // getViewModel is first called.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WifiIntroCheckViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner), new FactoryProvider(this, owner));
    }

    /** Accessor used by the Compose content. */
    public static final WifiIntroCheckFragmentArgs fetchArgs(WifiIntroCheckFragment fragment) {
        return fragment.getArgs();
    }

    /** Accessor used by the Compose content. */
    public static final WifiIntroCheckViewModel fetchViewModel(WifiIntroCheckFragment fragment) {
        return fragment.getViewModel();
    }

    private final WifiIntroCheckFragmentArgs getArgs() {
        return (WifiIntroCheckFragmentArgs) this.args.getValue();
    }

    private final WifiIntroCheckViewModel getViewModel() {
        return (WifiIntroCheckViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Runs on every view creation, so the check starts again whenever the view is rebuilt. It
        // also creates the view model and reads the arguments before any Compose content asks for
        // them.
        getViewModel().startWifiCheck(getArgs().getTpId());
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        ComposeView $this$onCreateView_u24lambda_u241 = new ComposeView(requireContext);
        // The ComposeView is passed to its own content so that ScreenContent can find the
        // navigation controller from it.
        $this$onCreateView_u24lambda_u241.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-1273866438, true, new ContentWrapper($this$onCreateView_u24lambda_u241, this)));
        return $this$onCreateView_u24lambda_u241;
    }
}
