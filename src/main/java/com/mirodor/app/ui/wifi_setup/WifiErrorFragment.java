/*
 * Shows the wifi error step as Compose content. onCreateView sets WifiErrorContentLambda, which
 * themes WifiErrorScreenLambda, which pulls the shared view model, the pwError argument and the
 * two injected helpers through the static accessors. WifiSharedViewModel is scoped to the wifi
 * setup graph's back stack entry, and it and the nav args are both lazy, first read in
 * onViewCreated or the first composition. While setup is not complete, the back button opens a
 * leave dialog whose Yes pops the flow up to and including wifiStartFragment.
 */
package com.mirodor.app.ui.wifi_setup;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.platform.ComposeView;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.FragmentKt;

import com.mirodor.app.R;

import messaging.HelpLauncher;

import app.wifi.BitWifiManager;

public final class WifiErrorFragment extends HiltWifiErrorFragment {
    /**
     * Both public fields are expected to be set before the screen first composes; their getters
     * throw rather than hand out null.
     */
    public BitWifiManager bitWifiManager;
    public HelpLauncher customerCareLauncher;

    /**
     * Parses WifiErrorFragmentArgs from the bundle on first access only;
     * WifiErrorArgumentsProvider throws if the fragment has no arguments.
     */
    private final androidx.navigation.NavArgsLazy<WifiErrorFragmentArgs> navArgs = new androidx.navigation.NavArgsLazy<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WifiErrorFragmentArgs.class), new WifiErrorArgumentsProvider(this));

    private final kotlin.Lazy sharedViewModel$delegate;

    public WifiErrorFragment() {
        // The shared view model is scoped to the wifi setup navigation graph's back stack entry.
        kotlin.Lazy navGraphViewModels$default = kotlin.LazyKt.lazy(new WifiErrorBackStackEntryProvider(this, R.id.wifi_setup_nav_graph));
        // The store provider and the factory provider read the same lazy entry, so the back stack
        // entry is looked up once and both come from it.
        WifiErrorViewModelStoreProvider storeProvider = new WifiErrorViewModelStoreProvider(navGraphViewModels$default, null);
        // Nothing is created yet; the view model is made or fetched on the first
        // getSharedViewModel call, which needs the fragment attached and the wifi setup graph on
        // the back stack.
        this.sharedViewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(WifiSharedViewModel.class), storeProvider, new CreationExtrasProvider(null, navGraphViewModels$default), new WifiErrorViewModelFactoryProvider(this, navGraphViewModels$default, null));
    }

    // Accessors used by the Compose lambdas and the back press callback.
    public static final WifiErrorFragmentArgs getNavArgsFor(WifiErrorFragment fragment) {
        return fragment.getNavArgs();
    }

    public static final WifiSharedViewModel getSharedViewModelFor(WifiErrorFragment fragment) {
        return fragment.getSharedViewModel();
    }

    public static final void showExitDialogFor(WifiErrorFragment fragment) {
        fragment.showExitDialog();
    }

    /**
     * Goes through the lazy, so the bundle is parsed once and later calls return the cached args.
     */
    private final WifiErrorFragmentArgs getNavArgs() {
        return this.navArgs.getValue();
    }

    private final WifiSharedViewModel getSharedViewModel() {
        return (WifiSharedViewModel) this.sharedViewModel$delegate.getValue();
    }

    private final void showExitDialog() {
        // The dialog is built first and configured afterwards, so the title, message and buttons
        // are set on the AlertDialog itself rather than on the builder.
        AlertDialog alertDialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(requireContext()).create();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(alertDialog, "MaterialAlertDialogBuild\u2026equireContext()).create()");
        alertDialog.setTitle(getString(R.string.wifi_leave_title));
        alertDialog.setMessage(getString(R.string.wifi_leave_message));
        // Captured for the positive-button listener, which passes the fragment to the static
        // helper.
        WifiErrorFragment fragment = this;
        // "Yes" leaves through the nav controller with
        // wifiStartFragment and true.
        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", (dialog, which) -> showExitDialog$lambda$1(fragment, dialog, which));
        // Cancel only dismisses, so the user stays on this screen.
        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Cancel", (dialog, which) -> showExitDialog$lambda$2(alertDialog, dialog, which));
        alertDialog.show();
    }

    /**
     * popBackStack's result is ignored, so if wifiStartFragment is not on the stack the press
     * changes nothing in navigation.
     */
    private static final void showExitDialog$lambda$1(WifiErrorFragment fragment, DialogInterface dialogInterface, int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentKt.findNavController(fragment).popBackStack(R.id.wifiStartFragment, true);
    }

    private static final void showExitDialog$lambda$2(AlertDialog alertDialog, DialogInterface dialogInterface, int which) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        alertDialog.dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Context requireContext = requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // This view is the fragment's whole UI, and its content is set before it is returned.
        final ComposeView composeView = new ComposeView(requireContext, null, 0);
        composeView.setContent((kotlin.jvm.functions.Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-368501008, true, new WifiErrorContentLambda(composeView, this)));
        return composeView;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The back handler is added only if setup is not complete at the moment the view is
        // created; a later change neither adds nor removes it.
        if (!getSharedViewModel().isSetupComplete()) {
            OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
            // Enabled from the start and tied to the view lifecycle owner, so it stops catching
            // back presses once this view is destroyed.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    WifiErrorFragment.showExitDialogFor(WifiErrorFragment.this);
                }
            });
        }
    }

    /**
     * throwUninitializedPropertyAccessException throws, so the trailing return null is never
     * reached; the same holds for getCustomerCareLauncher.
     */
    public final BitWifiManager getBitWifiManager() {
        BitWifiManager bitWifiManager = this.bitWifiManager;
        if (bitWifiManager != null) {
            return bitWifiManager;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bitWifiManager");
        return null;
    }

    public final HelpLauncher getCustomerCareLauncher() {
        HelpLauncher helpLauncher = this.customerCareLauncher;
        if (helpLauncher != null) {
            return helpLauncher;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("customerCareLauncher");
        return null;
    }
}
