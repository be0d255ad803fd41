/*
 * Hosts the Wi-Fi start screen. Its constructor sets up lazy access to two view models, both
 * stored in the back stack entry of the Wi-Fi setup graph, and to its own navigation arguments.
 * onCreateView pushes the arguments into both view models, may forward at once to the setup
 * destination, and returns a ComposeView drawn by ContentLambda. onViewCreated adds a back handler
 * tied to the view's lifecycle.
 */
package com.mirodor.app.ui.wifi_setup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.mirodor.app.R;

import app.settings.NavExtensionsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class WifiStartFragment extends HiltWifiStartFragment {
    /**
     * Parsed only on first read of getArgs; reading it throws if the fragment has no arguments.
     */
    private final NavArgsLazy<WifiStartFragmentArgs> argsLazy;
    /**
     * Scoped to the Wi-Fi setup graph entry, so other screens using the same entry see the same
     * instance.
     */
    private final kotlin.Lazy sharedViewModel;
    private final kotlin.Lazy viewModel;

    public WifiStartFragment() {
        // Each view model gets its own lazy lookup of the graph entry, but both point at the same
        // graph id and so the same store.
        kotlin.Lazy navEntryLazy = kotlin.LazyKt.lazy(new WifiSetupNavEntryLazy(this, R.id.wifi_setup_nav_graph));
        this.sharedViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WifiSharedViewModel.class), new WifiSetupViewModelStoreProducer(navEntryLazy, null), new CreationExtrasProvider(null, navEntryLazy), new WifiSetupViewModelFactoryProducer(this, navEntryLazy, null));
        kotlin.Lazy navEntryLazy2 = kotlin.LazyKt.lazy(new WifiStartNavEntryLazy(this, R.id.wifi_setup_nav_graph));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WifiStartFragmentViewModel.class), new WifiStartViewModelStoreProducer(navEntryLazy2, null), new CreationExtrasProvider(null, navEntryLazy2), new WifiStartViewModelFactoryProducer(this, navEntryLazy2, null));
        // ArgumentsProducer makes a null argument Bundle fail with IllegalStateException instead
        // of reaching the parser.
        this.argsLazy = new NavArgsLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WifiStartFragmentArgs.class), new ArgumentsProducer(this));
    }

    /**
     * Static bridge so ContentInnerLambda can reach the private view model getter.
     */
    public static final WifiStartFragmentViewModel getViewModelOf(WifiStartFragment fragment) {
        return fragment.getViewModel();
    }

    private final WifiStartFragmentArgs getArgs() {
        return this.argsLazy.getValue();
    }

    private final WifiSharedViewModel getSharedViewModel() {
        return (WifiSharedViewModel) this.sharedViewModel.getValue();
    }

    private final WifiStartFragmentViewModel getViewModel() {
        return (WifiStartFragmentViewModel) this.viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflaterRaw, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter((Object) inflaterRaw, "inflater");
        // The shared view model is updated before the forward navigation below, so the next
        // destination can read these values.
        getSharedViewModel().setSetupStartTime(getArgs().getTpIdToSetup());
        getSharedViewModel().setSetupComplete(getArgs().isMirodorSetup());
        // The start-screen view model is initialised with the tpId before the Compose content that
        // reads it is built.
        getViewModel().init(getArgs().getTpIdToSetup());
        // When isMirodorSetup is true the screen forwards straight to the setup destination. The
        // Compose view is still built and returned below.
        if (getArgs().isMirodorSetup()) {
            NavController navController = FragmentKt.findNavController(this);
            WifiStartFragmentDirections.ActionWifiStartFragmentToSetup navDirections = WifiStartFragmentDirections.toSetup(getArgs().getTpIdToSetup());
            Intrinsics.checkNotNullExpressionValue((Object) navDirections, "actionWifiStartFragmentT\u2026ToSetup\n                )");
            // Navigates only if the destination exists in the current graph; the nulls and the 2
            // leave the default for the optional parameter.
            NavExtensionsKt.navigateIfDestinationExists$default(navController, navDirections, null, 2, null);
        }
        Context context = this.requireContext();
        Intrinsics.checkNotNullExpressionValue((Object) context, "requireContext()");
        // A fresh ComposeView is created on each onCreateView; it is the fragment's whole view.
        ComposeView view = new ComposeView(context, null, 0);
        // The key matches the trace key inside ContentLambda, and the view is passed in so the
        // content can find the NavController from it.
        view.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-79456324, true, new ContentLambda(view, this)));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        OnBackPressedDispatcher dispatcher = this.requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner lifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue((Object) lifecycleOwner, "viewLifecycleOwner");
        // Bound to the view lifecycle owner, so the callback is removed when the view is destroyed
        // and does not outlive it.
        dispatcher.addCallback(lifecycleOwner, (OnBackPressedCallback) (new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Go back to the trusted places screen, or leave the Wi-Fi setup if that screen is not on the back stack.
                if (!FragmentKt.findNavController(WifiStartFragment.this).popBackStack(R.id.galriVikManageFragment, false)) {
                    // Inclusive pop removes wifiStartFragment itself, taking the user out of this
                    // screen.
                    FragmentKt.findNavController(WifiStartFragment.this).popBackStack(R.id.wifiStartFragment, true);
                }

            }
        }));
    }
}
