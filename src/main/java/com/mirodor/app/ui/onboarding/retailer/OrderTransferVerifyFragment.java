/*
 * Drives a code-verification screen: it reads a masked email, a masked phone and an ICCID from the
 * navigation arguments, hands them to its view model, and forwards resend, confirm and code-entry
 * events to it. The view model's live data flows back to show snackbar messages, toggle a progress
 * bar and enable the confirm and resend buttons. When a transfer completes, it logs a success
 * event and navigates to the setup manager. The binding exists only between onCreateView and
 * onDestroyView. A layout listener, added in onStart and removed in onStop, keeps the confirm
 * button visible when the content shrinks.
 */
package com.mirodor.app.ui.onboarding.retailer;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.NavArgsLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import analytics.AnalyticsHandler;
import app.binding.OrderTransferVerifyBinding;
import app.nav.directions.PairingFragmentDirections;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;
import messaging.HelpLauncher;
import app.settings.AppBuildFlags;
import app.analytics2.AnalyticsTracker;
import com.mirodor.util.SnackbarUtils;
import com.mirodor.app.R;

public final class OrderTransferVerifyFragment extends OrderTransferVerifyFragmentBase {

    /**
     * Arguments are parsed on first access, and the supplier throws if the fragment has no
     * arguments bundle.
     */
    private final NavArgsLazy argsLazy = new NavArgsLazy(Reflection.getOrCreateKotlinClass(OrderTransferVerifyFragmentArgs.class), new ArgumentsSupplier(this));

    /**
     * Null outside the view lifecycle; read it through getBinding, which throws when it is null.
     */
    private OrderTransferVerifyBinding binding;

    /**
     * Resolves the view model on the first getValue call, scoped to this fragment's own view model
     * store.
     */
    private final Lazy viewModelLazy;

    /**
     * Largest height seen so far for the scroll view's first child; it only grows, and nothing
     * resets it across stop and start.
     */
    private int scrollContentHeight;

    /**
     * Kept so onStop can remove the exact listener instance that onStart added; each start creates
     * a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    /**
     * Must be assigned before the customer-experience link is tapped, or its getter throws.
     */
    public HelpLauncher customerCareLauncher;
    /**
     * Must be assigned before a completed transfer is observed, because the observer reads it
     * through a throwing getter.
     */
    public AnalyticsHandler analyticsHandler;

    public OrderTransferVerifyFragment() {
        FragmentSupplier fragmentSupplier = new FragmentSupplier(this);
        // The owner is this fragment itself; NONE mode does no synchronization, so this lazy must
        // only be touched from one thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerSupplier(fragmentSupplier));
        // The store, extras and factory suppliers share one owner lazy; the extras supplier has no
        // explicit producer, so the owner's default extras are used.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(OrderTransferVerifyViewModel.class), new ViewModelStoreSupplier(ownerLazy), new CreationExtrasSupplier(null, ownerLazy), new FactorySupplier(this, ownerLazy));
    }


    private OrderTransferVerifyViewModel getViewModel() {
        return (OrderTransferVerifyViewModel) this.viewModelLazy.getValue();
    }

    private void navigateToMirodorSetupManager() {
        NavController navController = FragmentKt.findNavController(this);
        PairingFragmentDirections.ActionGlobalSetupManagerFragment mirodorSetupManagerAction = PairingFragmentDirections.actionGlobalSetupManagerFragment(null);
        Intrinsics.checkNotNullExpressionValue(mirodorSetupManagerAction, "actionGlobalMirodorSetupManagerFragment(null)");
        navController.navigate(mirodorSetupManagerAction);
    }

    // Records the largest content height; once the content gets shorter, scrolls the confirm button into view.
    private static final void updateScrollPosition(OrderTransferVerifyFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Example: the first layout records 1200; if a later layout gives the child 700, then 1200
        // > 700 and the else branch may scroll. Equal or greater heights only update the record.
        if (fragment.scrollContentHeight <= fragment.getBinding().scrollView.getChildAt(0).getHeight()) {
            fragment.scrollContentHeight = fragment.getBinding().scrollView.getChildAt(0).getHeight();
        } else if (fragment.getBinding().scrollView.getScrollY() < fragment.getBinding().confirmButton.getY()) {
            // The scroll is posted 30 ms later instead of running inside the layout callback, and
            // scrollToInput repeats the check because the offset can change in the meantime.
            fragment.getBinding().scrollView.postDelayed(() -> scrollToInput(fragment), 30L);
        }
    }

    private static final void scrollToInput(OrderTransferVerifyFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.getBinding().scrollView.getScrollY() < fragment.getBinding().confirmButton.getY()) {
            // Scrolls so the button's Y position, truncated to an int, sits at the top of the
            // visible area.
            fragment.getBinding().scrollView.smoothScrollTo(0, (int) fragment.getBinding().confirmButton.getY());
        }
    }

    private static final void onResendCodeClicked(OrderTransferVerifyFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getViewModel().resendButtonClicked();
    }

    private static final void onSubmitClicked(View view, OrderTransferVerifyFragment fragment, View view2) {
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AppBuildFlags.KeyboardHelper keyboardHelper = AppBuildFlags.Companion;
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The keyboard is hidden before submitting; whether the button can be pressed at all
        // depends on the view model's confirmEnabled value observed below.
        keyboardHelper.hideKeyboard(view, requireContext);
        fragment.getViewModel().confirmButtonClicked(String.valueOf(fragment.getBinding().verificationCodePinEntry.getText()));
    }

    private static final void onPinChanged(OrderTransferVerifyFragment fragment, CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Forwards the text that the pin entry reports, so the view model can update its state,
        // such as whether confirm is enabled.
        fragment.getViewModel().onCodeInputChanged(charSequence.toString());
    }

    private static final boolean onPinEditorAction(OrderTransferVerifyFragment fragment, View view, TextView textView, int actionId, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        // The Done action submits only once at least six characters are entered; a shorter code
        // does nothing here.
        if (actionId == EditorInfo.IME_ACTION_DONE && fragment.getBinding().verificationCodePinEntry.length() >= 6) {
            AppBuildFlags.KeyboardHelper keyboardHelper = AppBuildFlags.Companion;
            Context requireContext = fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            keyboardHelper.hideKeyboard(view, requireContext);
            fragment.getViewModel().confirmButtonClicked(String.valueOf(fragment.getBinding().verificationCodePinEntry.getText()));
        }
        // Returning false leaves the action unconsumed, so the default handling for it still runs.
        return false;
    }

    private void setupCustomerExperienceLink() {
        String string = getString(R.string.order_transfer_verify_customer_exp);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.order…sfer_verify_customer_exp)");
        SpannableString spannableString = new SpannableString(string);
        // The localized text must contain the exact phrase Customer Experience, because both span
        // bounds come from indexOf; 19 is that phrase's length, so the span covers only those
        // words.
        spannableString.setSpan(new ClickableSpan() {
            @Override // android.text.style.ClickableSpan
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "widget");
                // Opens help tagged for order transfer; this throws if customerCareLauncher was
                // never assigned.
                OrderTransferVerifyFragment.this.getCustomerCareLauncher().open(HelpLauncher.HelpTag.OrderTransfer);
            }
        }, string.indexOf("Customer Experience"), string.indexOf("Customer Experience") + 19, 33);
        getBinding().customerExpTextView.setText(spannableString);
        // Without the link movement method, the clickable span would not respond to taps.
        getBinding().customerExpTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Gives the anonymous observers access to the binding; it throws once the view is gone.
     */
    public static final OrderTransferVerifyBinding bindingOf(OrderTransferVerifyFragment fragment) {
        return fragment.getBinding();
    }

    public static final void launchMirodorSetupManager(OrderTransferVerifyFragment fragment) {
        fragment.navigateToMirodorSetupManager();
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root itself.
        this.binding = OrderTransferVerifyBinding.inflate(inflater, viewGroup, false);
        return getBinding().getRoot();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the old view hierarchy; any later getBinding call throws.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
        // onStart follows onCreateView, so the binding is present when the listener is added.
        this.globalLayoutListener = () -> updateScrollPosition(this);
        getBinding().scrollView.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
        // Removing the same instance stops scroll adjustments while the fragment is stopped and
        // keeps listeners from piling up across restarts.
        getBinding().scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this.globalLayoutListener);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // All three arguments must be non-null; a null one throws before the view model is
        // initialized.
        String maskedEmail = getNavArgs().getMaskedEmail();
        Intrinsics.checkNotNullExpressionValue(maskedEmail, "args.maskedEmail");
        String maskedPhone = getNavArgs().getMaskedPhone();
        Intrinsics.checkNotNullExpressionValue(maskedPhone, "args.maskedPhone");
        String iccid = getNavArgs().getIccid();
        Intrinsics.checkNotNullExpressionValue(iccid, "args.iccid");
        // Runs on every view creation, including when the view is recreated after returning from
        // the back stack.
        getViewModel().initialize(maskedEmail, maskedPhone, iccid);
        getBinding().descriptionView.setText(getString(R.string.order_transfer_verify_description, maskedEmail, maskedPhone));
        getBinding().resendButton.setOnClickListener(v -> onResendCodeClicked(this, v));
        getBinding().confirmButton.setOnClickListener(v -> onSubmitClicked(view, this, v));
        getBinding().verificationCodePinEntry.setOnPinEnteredListener(v -> onPinChanged(this, v));
        // The lambda captures the root view so the keyboard can be hidden from it.
        getBinding().verificationCodePinEntry.setOnEditorActionListener((textView, actionId, keyEvent) -> onPinEditorAction(this, view, textView, actionId, keyEvent));
        // Every observer uses the view lifecycle owner, so it stops receiving updates once the
        // view is destroyed and never sees a cleared binding.
        getViewModel().getMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(String str) {
                FrameLayout root = OrderTransferVerifyFragment.bindingOf(OrderTransferVerifyFragment.this).getRoot();
                // A null message throws here instead of showing an empty snackbar.
                Intrinsics.checkNotNullExpressionValue(str, "it");
                SnackbarUtils.showSnackbar(root, str);
            }
        });
        getViewModel().getLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Boolean bool) {
                ProgressBar progressBar = OrderTransferVerifyFragment.bindingOf(OrderTransferVerifyFragment.this).progressBar;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.progressBar");
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                SnackbarUtils.setProgressVisible(progressBar, bool);
            }
        });
        getViewModel().getConfirmEnabled().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Boolean bool) {
                View button = OrderTransferVerifyFragment.bindingOf(OrderTransferVerifyFragment.this).confirmButton;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                button.setEnabled(bool.booleanValue());
            }
        });
        getViewModel().getTransferComplete().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Boolean bool) {
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // Only true triggers the event and the navigation; false values are ignored.
                if (bool) {
                    OrderTransferVerifyFragment.this.getAnalyticsHandler().logEvent(AnalyticsTracker.AnalyticsEvent.app_subscription_transfer_success);
                    OrderTransferVerifyFragment.launchMirodorSetupManager(OrderTransferVerifyFragment.this);
                }
            }
        });
        getViewModel().getResendAvailable().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Boolean bool) {
                View button = OrderTransferVerifyFragment.bindingOf(OrderTransferVerifyFragment.this).resendButton;
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                button.setEnabled(bool.booleanValue());
            }
        });
        setupCustomerExperienceLink();
    }

    private OrderTransferVerifyFragmentArgs getNavArgs() {
        // Parsed once; later calls return the cached arguments object.
        return (OrderTransferVerifyFragmentArgs) this.argsLazy.getValue();
    }

    private OrderTransferVerifyBinding getBinding() {
        OrderTransferVerifyBinding orderTransferVerifyBinding = this.binding;
        // Throws when called outside the view lifecycle, for example from a callback that fires
        // after onDestroyView.
        Intrinsics.checkNotNull(orderTransferVerifyBinding);
        return orderTransferVerifyBinding;
    }

    public final HelpLauncher getCustomerCareLauncher() {
        HelpLauncher helpLauncher = this.customerCareLauncher;
        if (helpLauncher != null) {
            return helpLauncher;
        }
        // This call throws, so the null return is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("customerCareLauncher");
        return null;
    }

    public final AnalyticsHandler getAnalyticsHandler() {
        AnalyticsHandler analyticsHandler = this.analyticsHandler;
        if (analyticsHandler != null) {
            return analyticsHandler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("analyticsHandler");
        return null;
    }
}
