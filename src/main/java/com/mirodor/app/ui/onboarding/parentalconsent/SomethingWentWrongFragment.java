/*
 * Error screen during onboarding. It reads the error origin and an optional ICCID from its
 * navigation arguments, hands them to its view model, and picks one of four messages from them.
 * The view model drives the screen through EventObserver-wrapped streams. Navigation events either
 * restart setup or return to the consent screen, message events show snackbars, and loading events
 * drive the swipe-refresh spinner. Pull-to-refresh retries through the view model, and the contact
 * button opens customer care for the onboarding type. Back press asks for confirmation before
 * leaving.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Keep;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.auth.AuthHandler;

import com.google.android.material.snackbar.Snackbar;
import com.mirodor.app.R;
import app.binding.ContactUsBinding;
import com.mirodor.app.ui.onboarding.retailer.SomethingWentWrongViewModel;
import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;

import dispatchers.DispatcherProvider;

import events.EventObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import messaging.HelpLauncher;

import app.nav.directions.PairingFragmentDirections;

import com.mirodor.util.SnackbarUtils;

public final class SomethingWentWrongFragment extends BaseSomethingWentWrongFragment {

    /**
     * Set from outside before the view is used; the getters below throw while these are null.
     */
    public HelpLauncher customerCareLauncher;
    public AuthHandler authHandler;
    public DispatcherProvider analyticsTracker;

    @Keep
    public enum ErrorFrom {
        BuyAMirodor, PlanUpgrade, ActivatingService, OrderMismatch
    }

    public static final int SPACING = 8;
    /**
     * Builds the ContactUsBinding from the fragment's view through BINDER when getBinding is
     * called.
     */
    private final FragmentViewBindingDelegate bindingDelegate = FragmentViewBindingDelegates.viewBinding(
            this, SomethingWentWrongFragment$ViewBinder.BINDER
    );

    /**
     * Property descriptor handed to the delegate's getValue; the array holds exactly one entry,
     * read as index 0.
     */
    static final KProperty<?>[] delegates = {
            Reflection.property1(new PropertyReference1Impl(
                    SomethingWentWrongFragment.class,
                    "binding",
                    "getBinding()Lcom/mirodor/app/databinding/FragmentSomethingWentWrongBinding;",
                    0
            ))
    };
    private final ContactUsBinding getBinding() {
        return (ContactUsBinding) this.bindingDelegate.getValue(this, delegates[0]);
    }

    private final Lazy viewModel;
    private final NavArgsLazy<SomethingWentWrongFragmentArgs> navArgs;

    public SomethingWentWrongFragment() {
        // The layout id is passed up to the base class; there is no onCreateView override here.
        super(com.mirodor.app.R.layout.fragment_something_went_wrong);
        SomethingWentWrongFragment$FragmentSupplier fragmentSupplier = new SomethingWentWrongFragment$FragmentSupplier(this);
        // The owner chain ends at this fragment, so the view model lives in this fragment's own
        // ViewModelStore. NONE skips locking, so the Lazy is meant for single-thread reads.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new SomethingWentWrongFragment$ViewModelStoreOwnerSupplier(fragmentSupplier));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(
                        SomethingWentWrongViewModel.class
                ),
                new SomethingWentWrongFragment$ViewModelStoreSupplier(owner),
                new SomethingWentWrongFragment$CreationExtrasSupplier(null, owner),
                new SomethingWentWrongFragment$FactorySupplier(this, owner)
        );
        // Arguments are parsed on the first getArgs call from the Bundle the supplier returns, and
        // a missing Bundle throws there.
        this.navArgs = new NavArgsLazy<SomethingWentWrongFragmentArgs>(
                Reflection.getOrCreateKotlinClass(
                      SomethingWentWrongFragmentArgs.class
                ),
                new SomethingWentWrongFragment$ArgumentsSupplier(this)
        );
    }
    private final SomethingWentWrongViewModel getViewModel() {
        return (SomethingWentWrongViewModel) this.viewModel.getValue();
    }

    private final SomethingWentWrongFragmentArgs getArgs() {
        return this.navArgs.getValue();
    }

    private final void navigateBack() {
        // Opens the consent screen in place of this one: it is not on the back stack (the consent
        // screen leaves it as it opens this one; the scan screens never had it).
        FragmentKt.findNavController(this).navigate(PairingFragmentDirections.actionGlobalCoppaCompliancy(false),
                new androidx.navigation.NavOptions.Builder().setPopUpTo(R.id.somethingWentWrongFragment, true).build());
    }

    /**
     * Auth state is refreshed first, then the setup navigation runs with a null device id.
     */
    private final void restartSetup() {
        getAuthHandler().refreshAuthState();
        navigateToSetup(null);
    }
    private final void retryRefresh() {
        // The spinner the pull shows is turned off only when the view model emits a false loading
        // event.
        getViewModel().onRetry();
    }
    private final void onContactClick() {
        launchCustomerCare();
    }
    private final void launchCustomerCare() {
        // The help topic comes from the view model's onboarding type, not a fixed tag.
        getCustomerCareLauncher().open(
                getViewModel().getOnboardingType()
        );
    }

    @Override
    public void onViewCreated(
            View view, Bundle savedInstanceState
    ) {
        TextView messageView;
        int messageRes;
        String message;
        super.onViewCreated(view, savedInstanceState);
        // Insets padding goes on the content frame, which is also the anchor view for snackbars.
        FrameLayout root = getBinding().contentFrame;
        SnackbarUtils.applyInsetsPadding$default(
             root, false, true, false, true, 5, null
        );
        // Must run before the message selection below, which reads getTrimmedIccid from the same
        // view model. A null ICCID is passed as the empty string.
        getViewModel().setErrorInfo(
                getArgs().getErrorFrom(),
                getArgs().getIccid() == null ? "" : getArgs().getIccid()
        );
        // DashboardEvent restarts setup, CoppaCompliancyEvent opens the consent screen, and any
        // other event is ignored.
        getViewModel().getNavigationEvents().observe(getViewLifecycleOwner(), new EventObserver<>(
                new Function1<SomethingWentWrongViewModel.NavigationEvent, Unit>() {
                    @Override
                    public final Unit invoke(SomethingWentWrongViewModel.NavigationEvent it) {
                        if (Intrinsics.areEqual(it, SomethingWentWrongViewModel.NavigationEvent.DashboardEvent.INSTANCE)) {
                            SomethingWentWrongFragment.this.restartSetup();
                        } else if (Intrinsics.areEqual(it, SomethingWentWrongViewModel.NavigationEvent.CoppaCompliancyEvent.INSTANCE)) {
                            SomethingWentWrongFragment.this.navigateBack();
                        }
                        return Unit.INSTANCE;
                    }
                }
        ));
        // Each message event becomes a long snackbar on the content frame.
        getViewModel().getMessages().observe(getViewLifecycleOwner(), new EventObserver<>(
                new Function1<String, Unit>() {
                    @Override
                    public final Unit invoke(String it) {
                        SomethingWentWrongFragment.this.showSnackbar(it);
                        return Unit.INSTANCE;
                    }
                }
        ));
        // The loading flag goes straight to the spinner: true shows it and false hides it.
        getViewModel().getLoadingState().observe(getViewLifecycleOwner(), new EventObserver<>(
                new Function1<Boolean, Unit>() {
                    @Override
                    public final Unit invoke(Boolean loading) {
                        SomethingWentWrongFragment.this.getBinding().swipeRefresh.setRefreshing(loading);
                        return Unit.INSTANCE;
                    }
                }
        ));
        // Pull-to-refresh asks the view model to retry; the spinner then follows the loading
        // events.
        getBinding().swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                SomethingWentWrongFragment.this.retryRefresh();
            }
        });
        getBinding().contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SomethingWentWrongFragment.this.onContactClick();
            }
        });
        // OrderMismatch selects the order-mismatch strings, and every other origin selects the
        // generic ones. Within each pair, a non-empty trimmed ICCID picks the variant that formats
        // it into the text. For example, PlanUpgrade with a zero-length trimmed ICCID shows
        // something_went_wrong_message.
        if (getArgs().getErrorFrom() != SomethingWentWrongFragment.ErrorFrom.OrderMismatch) {
            if (getViewModel().getTrimmedIccid().length() != 0) {
                messageView = getBinding().info;
                message = getString(
                        R.string.something_went_wrong_message_iccid,
                        getViewModel().getTrimmedIccid()
                );
            } else {
                messageView = getBinding().info;
                messageRes = R.string.something_went_wrong_message;
                message = getString(messageRes);
            }
        } else if (getViewModel().getTrimmedIccid().length() != 0) {
            messageView = getBinding().info;
            message = getString(
                    R.string.order_mismatch_message_iccid, getViewModel().getTrimmedIccid()
            );
        } else {
            messageView = getBinding().info;
            messageRes = R.string.order_mismatch_message;
            message = getString(messageRes);
        }

        messageView.setText(message);
        // Tied to the view lifecycle, so the callback goes away with the view. While enabled, it
        // replaces the default back handling with the confirm dialog.
        requireActivity().getOnBackPressedDispatcher().addCallback(
                getViewLifecycleOwner(),
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        SomethingWentWrongFragment.this.showRetryDialog();
                    }
                }
        );
    }
    private final void showRetryDialog() {
        com.google.android.material.dialog.MaterialAlertDialogBuilder dialog = new com.google.android.material.dialog.MaterialAlertDialogBuilder(
                requireActivity()
        );
        dialog.setPositiveButton(
                R.string.dialog_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int which) {
                        // Yes leaves the screen by navigating up.
                        FragmentKt.findNavController(SomethingWentWrongFragment.this).navigateUp();
                    }
                }
        );
        dialog.setNegativeButton(
                R.string.dialog_no, new DialogInterface.OnClickListener() {
                    // No does nothing more; the dialog dismisses itself after a button press.
                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                    }
                }
        );
        dialog.setMessage(
                R.string.leave_setup_message
        );
        dialog.create().show();
    }
    private final void showSnackbar(String message) {
        // Long snackbar anchored to the content frame of the current binding.
        Snackbar.make(
                getBinding().contentFrame, message, Snackbar.LENGTH_LONG
        ).show();
    }
    /**
     * deviceId may be null, which is what restartSetup passes.
     */
    private final void navigateToSetup(String deviceId) {
        NavController navController = FragmentKt.findNavController(this);
        PairingFragmentDirections.ActionGlobalSetupManagerFragment action = SomethingWentWrongDirections.actionToSomethingWentWrong(deviceId);
        navController.navigate(action);
    }

    /**
     * Throws UninitializedPropertyAccessException when unset, so the return null below is
     * unreachable.
     */
    public final AuthHandler getAuthHandler() {
        AuthHandler authHandler = this.authHandler;
        if (authHandler != null) {
            return authHandler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("authHandler");
        return null;
    }

    /**
     * Same contract as getAuthHandler: it throws instead of returning null while the field is
     * unset.
     */
    public final HelpLauncher getCustomerCareLauncher() {
        HelpLauncher helpLauncher = this.customerCareLauncher;
        if (helpLauncher != null) {
            return helpLauncher;
        }
        Intrinsics.throwUninitializedPropertyAccessException("customerCareLauncher");
        return null;
    }
}
