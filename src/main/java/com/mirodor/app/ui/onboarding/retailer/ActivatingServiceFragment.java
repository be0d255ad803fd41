/*
 * Shows an animated waiting screen while a device identified by the serialNumber navigation
 * argument is activated, then navigates based on the outcome. onViewCreated stores that serial as
 * the view model's iccid and asks the view model to check tracking devices. It then observes the
 * activation result: true leads to the setup manager, and false leads to the error screen carrying
 * the iccid. The view model, view binding and arguments are resolved lazily through delegates
 * built in the constructor. Back presses are intercepted and show a leave-setup dialog, whose
 * confirmation pops back to the dashboard.
 */
package com.mirodor.app.ui.onboarding.retailer;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import app.auth.AuthHandler;

import com.bumptech.glide.Glide;
import com.mirodor.app.R;
import com.mirodor.app.databinding.FragmentActivatingBinding;
import com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragment;
import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;

import app.nav.directions.PairingFragmentDirections;

import events.EventObserver;

import kotlin.Unit;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.settings.NavExtensionsKt;

import kotlin.jvm.internal.Lambda;

public final class ActivatingServiceFragment extends HiltBaseFragment {
    public static final int POLL_LIMIT = 8;
    /**
     * Property metadata for the binding delegate. Index 0 is what getBinding passes to
     * bindingDelegate.getValue, so this array's order must match that call.
     */
    static final kotlin.reflect.KProperty<?>[] propertyDelegates = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(ActivatingServiceFragment.class, "binding",
            "getBinding()Lcom/mirodor/app/databinding/FragmentActivatingBinding;", 0))};
    /**
     * Must be assigned before an activation result arrives, because getAuthHandler throws when
     * this is still null.
     */
    public AuthHandler authHandler;
    private final FragmentViewBindingDelegate bindingDelegate;
    private final androidx.navigation.NavArgsLazy argsDelegate;
    private final kotlin.Lazy viewModelDelegate;

    /**
     * The layout id goes to the base constructor. The three delegates only wrap providers here and
     * resolve nothing until first accessed, so the view model, binding and arguments can be used
     * only once the fragment is attached.
     */
    public ActivatingServiceFragment() {
        super(R.layout.fragment_activating);
        // The store and factory both come from the activity, so the view model is activity-scoped
        // and the same instance is returned again while that activity lives.
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ActivatingServiceViewModel.class),
                new ActivatingServiceFragment$ViewModelStoreProvider(this),
                new ActivatingServiceFragment$CreationExtrasProvider(null, this),
                new ActivatingServiceFragment$ViewModelFactoryProvider(this));
        bindingDelegate = FragmentViewBindingDelegates.viewBinding(this, ActivatingServiceFragment$BindingFunction.INSTANCE);
        // Arguments are parsed into ActivatingServiceFragmentArgs on the first getArgs call. The
        // ArgumentsProvider throws at that point if the fragment has no arguments.
        argsDelegate = new androidx.navigation.NavArgsLazy<>(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ActivatingServiceFragmentArgs.class), new ActivatingServiceFragment$ArgumentsProvider(this));
    }

    // Positive button returns to the dashboard, negative button only closes the dialog.
    private final void showConfirmationDialog() {
        // A new dialog is built on the activity context on every call, so each back press shows a
        // fresh dialog.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());
        final int confirmTextRes = R.string.dialog_yes;
        builder.setPositiveButton(confirmTextRes, (dialog, which) -> onDashboardConfirmed(this, dialog, which));
        final int cancelTextRes = R.string.dialog_no;
        builder.setNegativeButton(cancelTextRes, (dialog, which) -> onDialogDismissed(dialog, which));
        int messageRes = R.string.leave_setup_message;
        builder.setMessage(messageRes);
        builder.create().show();
    }

    private static final void onDashboardConfirmed(ActivatingServiceFragment this$0, DialogInterface dialogInterface, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Inclusive is false, so oneMapDashboardFragment stays on the stack and every destination
        // above it, this screen included, is removed. If the dashboard is not on the back stack,
        // popBackStack pops nothing.
        androidx.navigation.fragment.FragmentKt.findNavController(this$0).popBackStack(R.id.oneMapDashboardFragment, false);
    }

    /**
     * Intentionally empty: the button press alone dismisses the dialog, and setup carries on.
     */
    private static final void onDialogDismissed(DialogInterface dialogInterface, int i) {
    }

    /**
     * Called from the activation observer when the result is true.
     */
    public static final void onActivationSuccess(ActivatingServiceFragment activatingServiceFragment) {
        activatingServiceFragment.navigateToSetupManager();
    }

    /**
     * Called from the activation observer when the result is false.
     */
    public static final void onActivationTimeout(ActivatingServiceFragment activatingServiceFragment) {
        activatingServiceFragment.navigateToErrorScreen();
    }

    private final ActivatingServiceFragmentArgs getArgs() {
        return (ActivatingServiceFragmentArgs)this.argsDelegate.getValue();
    }

    private final FragmentActivatingBinding getBinding() {
        return (FragmentActivatingBinding)this.bindingDelegate.getValue(this, ActivatingServiceFragment.propertyDelegates[0]);
    }

    private final ActivatingServiceViewModel getViewModel() {
        return (ActivatingServiceViewModel)this.viewModelDelegate.getValue();
    }

    /**
     * Slide animations apply on push and pop. With no popUpTo, this screen stays on the back stack
     * beneath the setup manager. The action is created with a null argument and sent through
     * navigateIfDestinationExists rather than navigate.
     */
    private final void navigateToSetupManager() {
        androidx.navigation.NavOptions.Builder navOptionsBuilder = new androidx.navigation.NavOptions.Builder();
        navOptionsBuilder.setEnterAnim(R.anim.enter_from_right);
        navOptionsBuilder.setExitAnim(R.anim.exit_to_left);
        navOptionsBuilder.setPopEnterAnim(R.anim.enter_from_left);
        navOptionsBuilder.setPopExitAnim(R.anim.exit_to_right);
        androidx.navigation.NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(this);
        PairingFragmentDirections.ActionGlobalSetupManagerFragment action = PairingFragmentDirections.actionGlobalSetupManagerFragment(null);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(action, "actionGlobalMirodorSetupManagerFragment(null)");
        NavExtensionsKt.navigateIfDestinationExists(navController, action, navOptionsBuilder.build());
    }

    private final void navigateToErrorScreen() {
        androidx.navigation.NavOptions.Builder navOptionsBuilder = new androidx.navigation.NavOptions.Builder();
        // Popping inclusively up to scanBarcodeIntroFragment removes that intro screen and
        // everything above it, including this fragment, so back from the error screen does not
        // return here. The false third argument means their state is not saved.
        navOptionsBuilder.setPopUpTo(R.id.scanBarcodeIntroFragment, true, false);
        navOptionsBuilder.setEnterAnim(R.anim.enter_from_right);
        navOptionsBuilder.setExitAnim(R.anim.exit_to_left);
        navOptionsBuilder.setPopEnterAnim(R.anim.enter_from_left);
        navOptionsBuilder.setPopExitAnim(R.anim.exit_to_right);
        androidx.navigation.NavController navController = androidx.navigation.fragment.FragmentKt.findNavController(this);
        // The error screen receives the view model's current iccid, the serial set in
        // onViewCreated, together with the ActivatingService origin so it knows where the failure
        // came from.
        PairingFragmentDirections.ActionGlobalSomethingWentWrongFragment action = SomethingWentWrongDirections.actionToSomethingWentWrong(this.getViewModel().getIccid(), SomethingWentWrongFragment.ErrorFrom.ActivatingService);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(action, "actionGlobalSomethingWen\u2026orFrom.ActivatingService)");
        NavExtensionsKt.navigateIfDestinationExists(navController, action, navOptionsBuilder.build());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ActivatingServiceViewModel viewModel = this.getViewModel();
        // The first getArgs call parses the arguments here, and the following check throws if the
        // serial number is null.
        String serialNumber = this.getArgs().getSerialNumber();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(serialNumber, "args.serialNumber");
        // The serial is handed to the view model before checkIfAddedToTrackingDevices is started,
        // so the view model already holds it when the check begins.
        viewModel.setIccid(serialNumber);
        this.getViewModel().checkIfAddedToTrackingDevices();
        // The static drawable is shown as a placeholder until the animated GIF has loaded into the
        // binding's imageView.
        Glide.with(this.requireContext()).asGif().apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.img_tips_activating_service)).load(R.drawable.ic_tips_activating).into(this.getBinding().imageView);
        // Adapts the Boolean payload of an activation event to handleActivation and returns Unit
        // as Function1 requires.
        final class InitViewAction extends Lambda implements kotlin.jvm.functions.Function1 {
            InitViewAction() {
                super(1);
            }

            public final void handleActivation(boolean success) {
                // Authentication is rechecked on every result, before either navigation. This
                // throws if authHandler was never assigned.
                ActivatingServiceFragment.this.getAuthHandler().checkAuthentication();
                if (success) {
                    timber.log.Timber.d("Device added to subscription. Moving to db/pairing");
                    onActivationSuccess(ActivatingServiceFragment.this);
                } else {
                    timber.log.Timber.i("Timed out trying to activate!!!!!");
                    onActivationTimeout(ActivatingServiceFragment.this);
                }
            }

            @Override
            public Object invoke(Object p1) {
                handleActivation(((Boolean)p1).booleanValue());
                return Unit.INSTANCE;
            }
        }

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // neither navigation is attempted for a view that no longer exists.
        this.getViewModel().getActivationResult().observe(this.getViewLifecycleOwner(), new EventObserver<>(new InitViewAction()));
        OnBackPressedDispatcher onBackPressedDispatcher = this.requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // The callback is created enabled and tied to the view lifecycle. While the view exists,
        // back presses show the leave dialog instead of navigating back, and the callback is
        // removed when the view is destroyed.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ActivatingServiceFragment.this.showExitDialog();
            }
        });
    }

    /**
     * Throws UninitializedPropertyAccessException naming authHandler when the field is null, so
     * the return null after it is never reached.
     */
    public final AuthHandler getAuthHandler() {
        AuthHandler authHandler = this.authHandler;
        if (authHandler != null) {
            return authHandler;
        }
        else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("authHandler");
            return null;
        }
    }

    /**
     * Public entry point that the back-press callback calls to show the leave-setup confirmation.
     */
    public final void showExitDialog() {
        this.showConfirmationDialog();
    }
}
