/*
 * Shows a message built from a masked e-mail and phone passed as navigation arguments, with a
 * clickable phrase that opens customer care, and a button that asks the view model to continue for
 * the ICCID. The view model's LiveData drive the rest of the screen. A success emission navigates
 * to the verify destination with the same three arguments, error messages appear in a snackbar,
 * the loading flag toggles the progress bar, and the failure flag sets the button's enabled state.
 * The view model and arguments are resolved lazily on first use. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.mirodor.app.ui.onboarding.retailer;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.fragment.FragmentKt;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import com.mirodor.app.R;

import com.mirodor.util.SnackbarUtils;

import messaging.HelpLauncher;

import app.binding.OrderTransferBinding;

import app.settings.NavExtensionsKt;

/**
 * Shows the masked e-mail and phone of an order transfer and lets the user continue the
 * transfer for the given ICCID. The "Customer Experience" text opens customer care.
 */
@AndroidEntryPoint
public final class OrderTransferFragment extends OrderTransferFragmentBase {

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding returns it unchecked, so
     * reads outside that window yield null.
     */
    private OrderTransferBinding binding;

    @Inject
    public HelpLauncher customerCareLauncher;

    // -------------------------------------------------------------------------
    // Private
    // -------------------------------------------------------------------------

    private final Lazy<OrderTransferViewModel> viewModel;

    /**
     * Parses the fragment's argument Bundle on the first getValue and caches the result; it throws
     * IllegalStateException if the fragment has no arguments.
     */
    private final NavArgsLazy<OrderTransferFragmentArgs> argsHolder;

    /**
     * Only builds the lazies; nothing is resolved until onViewCreated calls getArgs and
     * getViewModel, after the fragment is attached.
     */
    public OrderTransferFragment() {
        Function0<Fragment> ownerProducer = () -> this;
        // The owner is this fragment, so the view model lives in the fragment's own
        // ViewModelStore. NONE mode does no locking, so the first access must not race across
        // threads.
        Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> ownerProducer.invoke());
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection
                .getOrCreateKotlinClass(OrderTransferViewModel.class),
                () -> owner.getValue().getViewModelStore(),
                () -> {
                    // Supplies creation extras from the owner when it offers defaults, otherwise
                    // empty extras. AndroidX Fragment implements
                    // HasDefaultViewModelProviderFactory, so the first branch is the one taken
                    // here.
                    ViewModelStoreOwner storeOwner = owner.getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                    } else {
                        factoryOwner = null;
                    }
                    if (factoryOwner != null) {
                        return factoryOwner.getDefaultViewModelCreationExtras();
                    }
                    return CreationExtras.Empty.INSTANCE;
                },
                () -> {
                    // Prefers the owner's default factory and falls back to this fragment's
                    // default factory if that is null.
                    ViewModelStoreOwner storeOwner = owner.getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                    } else {
                        factoryOwner = null;
                    }
                    if (factoryOwner != null) {
                        ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    return getDefaultViewModelProviderFactory();
                });
        argsHolder = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(OrderTransferFragmentArgs.class), () -> {
            Bundle arguments = getArguments();
            if (arguments == null) {
                throw new IllegalStateException("Fragment " + String.valueOf(this) + " has null arguments");
            }
            return arguments;
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = OrderTransferBinding.inflate(inflater, container, false);
        return getBinding().getRoot();
    }

    // --- Lifecycle -----------------------------------------------------------

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read once per view creation and captured by the listeners below, so navigation reuses
        // exactly these values.
        String maskedEmail = this.getArgs().getMaskedEmail();
        String maskedPhone = this.getArgs().getMaskedPhone();
        String iccid = this.getArgs().getIccid();
        this.bindMessageText(maskedEmail, maskedPhone);
        // The click only forwards the ICCID; the outcome comes back through the LiveData observed
        // below, not as a return value.
        this.getBinding().button.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            public final void onClick(View clickedView) {
                onActionClicked(OrderTransferFragment.this, iccid, clickedView);
            }
        }));
        // The emitted Boolean is not inspected, so any emission navigates. LiveData hands its
        // latest value to a new observer. Because the view model outlives the view, a stored value
        // is delivered again when the view is recreated.
        this.getViewModel().getSuccess().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            public final void onChanged(Boolean success) {
                OrderTransferFragment.navigateFromListener(OrderTransferFragment.this, maskedEmail, maskedPhone, iccid);
            }
        });
        // Scoping observers to the view lifecycle stops delivery after onDestroyView, when
        // bindingOf would return null.
        this.getViewModel().getErrorMessage().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            public final void onChanged(String message) {
                // The snackbar is attached to the binding's root layout.
                ConstraintLayout root = OrderTransferFragment.bindingOf(OrderTransferFragment.this).getRoot();
                SnackbarUtils.showMessage((View)root, message);
            }
        });
        this.getViewModel().getLoading().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            public final void onChanged(Boolean loading) {
                // The progress bar's visibility is set by the helper from the loading flag.
                ProgressBar progressBar = OrderTransferFragment.bindingOf(OrderTransferFragment.this).progressBar;
                SnackbarUtils.setProgressVisible(progressBar, loading);
            }
        });
        // The emitted value becomes the button's enabled state directly: true enables it and false
        // disables it.
        this.getViewModel().getFailure().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            public final void onChanged(Boolean enabled) {
                View button = OrderTransferFragment.bindingOf(OrderTransferFragment.this).button;
                button.setEnabled(enabled);
            }
        });
    }

    // --- Navigation ----------------------------------------------------------

    private void navigateToOrderTransfer(String maskedEmail, String maskedPhone, String iccid) {
        // The action carries all three arguments on to the verify screen.
        OrderTransferFragmentDirections.ActionOrderTransferFragmentToOrderTransferVerifyFragment action = OrderTransferFragmentDirections.actionOrderTransferToVerify(maskedEmail, maskedPhone, iccid);
        NavExtensionsKt.navigateIfDestinationExists(FragmentKt.findNavController(this), action, null);
    }

    /**
     * The clicked view is passed in but not used; only the ICCID reaches the view model.
     */
    private static final void onActionClicked(OrderTransferFragment fragment, String iccid, View view) {
        fragment.getViewModel().continueClicked(iccid);
    }

    /**
     * Entry point for the success observer; it delegates to the private navigation method.
     */
    public static final void navigateFromListener(OrderTransferFragment fragment, String maskedEmail, String maskedPhone, String iccid) {
        fragment.navigateToOrderTransfer(maskedEmail, maskedPhone, iccid);
    }

    private final void bindMessageText(String maskedEmail, String maskedPhone) {
        // The resource takes the e-mail as its first format argument and the phone as its second,
        // so the placeholder order in every translation must match.
        String messageText = this.getString(R.string.order_transfer_message, maskedEmail, maskedPhone);
        SpannableString messageSpannable = new SpannableString(messageText);
        ClickableSpan helpSpan = new ClickableSpan() {
            public void onClick(@NonNull View widget) {
                OrderTransferFragment.this.getCustomerCareLauncher().open(HelpLauncher.HelpTag.OrderTransfer);
            }
        };
        String anchorTag = "Customer Experience";
        // The span range is found by searching the formatted, localized message for this literal,
        // so the string resource must contain it exactly. If it is absent, indexOf returns -1 and
        // setSpan throws.
        messageSpannable.setSpan(
                (Object)helpSpan,
                messageText.indexOf(anchorTag), messageText.indexOf(anchorTag) + anchorTag.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        // The spannable is set as the text so the clickable span stays attached.
        getBinding().descriptionView.setText(messageSpannable);
        // Without LinkMovementMethod the TextView does not route touches to ClickableSpan, so the
        // phrase would be drawn but not respond to clicks.
        getBinding().descriptionView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding lets the view hierarchy be released while the fragment waits on the
        // back stack.
        binding = null;
    }


    private final OrderTransferBinding getBinding() {
        return binding;
    }

    private final OrderTransferViewModel getViewModel() {
        return viewModel.getValue();
    }

    private final OrderTransferFragmentArgs getArgs() {
        return argsHolder.getValue();
    }

    public final HelpLauncher getCustomerCareLauncher() {
        return customerCareLauncher;
    }

    /**
     * Static accessor used by the anonymous observers; it returns null once the view has been
     * destroyed.
     */
    public static final OrderTransferBinding bindingOf(OrderTransferFragment fragment) {
        return fragment.getBinding();
    }

}
