/*
 * Runs the SMS code entry step of account registration. Text typed in the pin field goes to a
 * fragment-scoped code view model, which publishes whether the code is valid and, once submitted,
 * the code itself. The fragment forwards each submitted code to the registration view model shared
 * across the registration navigation graph, and lets that view model turn the resend button on and
 * off. The binding is set in onViewCreated and cleared in onDestroyView, and every listener and
 * observer reaches views through requireBinding, so they must only run while the view exists.
 */
package com.mirodor.app.ui.onboarding.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import app.binding.VerificationCodeBinding;

import com.mirodor.app.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

/**
 * Code entry step of account registration. The SMS code typed here is checked for length by the
 * fragment-scoped VerificationCodeViewModel; a submitted code goes to the graph-scoped
 * AccountRegistrationViewModel, which verifies it and links the phone number to the signed-in
 * user. Resend is offered once the registration view model allows it again.
 */
public final class PhoneVerificationEntryFragment extends PhoneVerificationEntryBaseFragment {

    /**
     * Both are lazies: the constructor only records how to find the store, extras and factory, and
     * no view model exists until its getter is first called.
     */
    private final Lazy codeViewModel;
    private final Lazy registrationViewModel;

    /**
     * Valid only between onViewCreated and onDestroyView.
     */
    private VerificationCodeBinding binding;

    public PhoneVerificationEntryFragment() {
        super(R.layout.fragment_phone_verification);

        // Shares the registration graph's view model with the other registration steps, as
        // PhoneVerificationFragment does.
        Lazy graphEntry = LazyKt.lazy(new NavGraphProvider(this, R.id.account_registration_graph));
        // The store, creation extras and factory all read the same lazy graphEntry, so one back
        // stack entry of account_registration_graph scopes this view model, and it is looked up
        // only on first use.
        this.registrationViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(AccountRegistrationViewModel.class),
                new BackStackEntryViewModelStoreProvider(graphEntry, null),
                new CreationExtrasProvider(null, graphEntry),
                new BackStackEntryFactoryProvider(this, graphEntry, null)
        );
        // A SavedStateViewModelFactory with a null application and this fragment as saved-state
        // owner, so the code view model can be built with a SavedStateHandle tied to this
        // fragment.
        Function0 factoryProducer = new Function0<ViewModelProvider.Factory>() {
            @Override
            public ViewModelProvider.Factory invoke() {
                return new SavedStateViewModelFactory(null, PhoneVerificationEntryFragment.this);
            }
        };
        // LazyThreadSafetyMode.NONE skips synchronization around the first read; the store owner
        // comes from FragmentProvider(this), matching the class comment's fragment scope.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(new FragmentProvider(this)));
        this.codeViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(VerificationCodeViewModel.class),
                new ViewModelStoreGetter(ownerLazy),
                new CreationExtrasProvider(null, ownerLazy),
                factoryProducer
        );
    }

    private AccountRegistrationViewModel getRegistrationViewModel() {
        return (AccountRegistrationViewModel) this.registrationViewModel.getValue();
    }

    private VerificationCodeViewModel getCodeViewModel() {
        return (VerificationCodeViewModel) this.codeViewModel.getValue();
    }

    /**
     * Throws NullPointerException through Intrinsics.checkNotNull when the binding is null, that
     * is, before onViewCreated or after onDestroyView; it never returns null.
     */
    private VerificationCodeBinding requireBinding() {
        VerificationCodeBinding current = this.binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Must come before any requireBinding call below.
        this.binding = VerificationCodeBinding.bind(view);

        // Confirm stays off until the code is long enough.
        requireBinding().confirmButton.setEnabled(false);
        // Only the resendEnabled observer further down turns it back on.
        requireBinding().resendButton.setEnabled(false);

        requireBinding().verificationCodePinEntry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit, deletions down to an empty field included, sends the whole text; a
                // null Editable becomes the empty string, so the view model never gets null.
                getCodeViewModel().setCode(editable == null ? "" : editable.toString());
            }
        });
        // The keyboard's Done submits like the confirm button; a short code submits nothing.
        requireBinding().verificationCodePinEntry.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                getCodeViewModel().submitCode();
            }
            // Returning false leaves the action unconsumed, so the editor's default Done handling
            // still runs after the submit.
            return false;
        });
        requireBinding().confirmButton.setOnClickListener(v -> getCodeViewModel().submitCode());
        requireBinding().resendButton.setOnClickListener(v -> {
            // A new code is on its way; the button waits for the next resend window.
            requireBinding().resendButton.setEnabled(false);
            getRegistrationViewModel().resendCode();
        });

        // A null value counts as invalid. Selected mirrors enabled so the button's selected
        // styling follows validity.
        getCodeViewModel().getCodeValid().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean valid) {
                boolean enabled = valid != null && valid;
                requireBinding().confirmButton.setEnabled(enabled);
                requireBinding().confirmButton.setSelected(enabled);
            }
        });
        // The buttons never call verifyCode directly: submitCode makes the code view model publish
        // the code, and this observer hands each published value to the registration view model.
        getCodeViewModel().getSubmittedCode().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String code) {
                getRegistrationViewModel().verifyCode(code);
            }
        });
        getRegistrationViewModel().getResendEnabled().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean enabled) {
                // A null value keeps resend disabled.
                requireBinding().resendButton.setEnabled(enabled != null && enabled);
            }
        });

        // Focus goes to the pin field so the user can type at once.
        requireBinding().verificationCodePinEntry.requestFocus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any requireBinding call after this throws until the next onViewCreated.
        this.binding = null;
    }
}
