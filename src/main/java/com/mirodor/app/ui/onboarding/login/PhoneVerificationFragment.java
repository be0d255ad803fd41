/*
 * Shows a phone number entry screen, checks the number through a country code picker and starts
 * Firebase phone verification. Two view models cooperate. One, scoped to this fragment, judges and
 * submits the number. The other, shared across the account registration graph, holds the number,
 * the loading and verifying flags, and the verification callbacks. Input from the keyboard action
 * or the confirm button flows into the phone view model, whose LiveData then drives the shared
 * view model and, on navigateTo, sends the code. Both view models and the binding are lazies, so
 * nothing is resolved during construction.
 */
package com.mirodor.app.ui.onboarding.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import app.binding.PhoneEntryBinding;

import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.mirodor.app.R;
import com.mirodor.app.utils.FragmentViewBindingDelegate;
import com.mirodor.app.utils.FragmentViewBindingDelegates;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import clicks.ClickDebouncer;

import com.mirodor.util.SnackbarUtils;

public final class PhoneVerificationFragment extends PhoneVerificationBaseFragment {
    public static final int PHONE_MAX_LENGTH = 8;

    private final Lazy phoneViewModel;
    private final Lazy registrationViewModel;

    private final FragmentViewBindingDelegate binding;

    public PhoneVerificationFragment() {
        super(R.layout.fragment_phone_verification_entry);

        // One lazily found graph entry is shared by the store, extras and factory providers, so
        // the registration view model lives in that graph's store and not in this fragment's
        // store.
        Lazy graphEntry = LazyKt.lazy(new NavGraphProvider(this, R.id.account_registration_graph));
        this.registrationViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(AccountRegistrationViewModel.class),
                new BackStackEntryViewModelStoreProvider(graphEntry, null),
                new CreationExtrasProvider(null, graphEntry),
                new BackStackEntryFactoryProvider(this, graphEntry, null)
        );
        // A SavedStateViewModelFactory with a null application builds the phone view model and
        // backs its saved state with this fragment.
        Function0 factoryProducer = new Function0<androidx.lifecycle.ViewModelProvider.Factory>() {
            @Override
            public androidx.lifecycle.ViewModelProvider.Factory invoke() {
                return new SavedStateViewModelFactory(null, PhoneVerificationFragment.this);
            }
        };
        Function0 ownerProducer = new FragmentProvider(this);
        // The store owner is this fragment, so the phone view model is scoped to it;
        // LazyThreadSafetyMode.NONE skips locking and assumes access from one thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProducer));

        this.phoneViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(PhoneVerificationViewModel.class),
                new ViewModelStoreGetter(ownerLazy),
                new CreationExtrasProvider(null, ownerLazy),
                factoryProducer
        );

        // The binding is built from the fragment's view by ViewBindingFactory when it is first
        // read.
        this.binding = FragmentViewBindingDelegates.viewBinding(this, ViewBindingFactory.INSTANCE);
    }

    /**
     * Static accessors used by the listeners and observers set up in onViewCreated.
     */
    public static final AccountRegistrationViewModel registrationViewModelOf(PhoneVerificationFragment thiz) {
        return thiz.getRegistrationViewModel();
    }

    public static final PhoneEntryBinding bindingOf(PhoneVerificationFragment thiz) {
        return thiz.getBinding();
    }

    public static final PhoneVerificationViewModel phoneViewModelOf(PhoneVerificationFragment thiz) {
        return thiz.getPhoneViewModel();
    }

    public static final void forwardPhoneNumber(PhoneVerificationFragment thiz, String phoneNumber) {
        thiz.sendVerificationCode(phoneNumber);
    }

    private AccountRegistrationViewModel getRegistrationViewModel() {
        return (AccountRegistrationViewModel) this.registrationViewModel.getValue();
    }

    private PhoneEntryBinding getBinding() {
        // The delegate is read with this fragment and the property reference in
        // bindingPropertyRefs[0].
        return (PhoneEntryBinding) this.binding.getValue(this, bindingPropertyRefs[0]);
    }

    private PhoneVerificationViewModel getPhoneViewModel() {
        return (PhoneVerificationViewModel) this.phoneViewModel.getValue();
    }

    private static final boolean onEditorAction(PhoneVerificationFragment thiz, TextView textView, int actionId, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(thiz, "this$0");
        // Only editor action id 6 submits the number; returning false in every case leaves the
        // event unconsumed, so the editor's default handling still runs.
        if (actionId == 6) {
            thiz.getPhoneViewModel().submitPhoneNumber(
                    thiz.getBinding().ccp.isValidFullNumber(),
                    thiz.getBinding().ccp.getFullNumberWithPlus()
            );
        }

        return false;
    }

    private final void sendVerificationCode(String phoneNumber) {
        timber.log.Timber.Forest.i("Phone number: " + phoneNumber);
        // The number is stored on the shared view model first, even when the activity check below
        // skips the request.
        getRegistrationViewModel().setPhoneNumber(phoneNumber);
        // With no attached activity no request is sent, since requireActivity below would throw.
        if (this.getActivity() != null) {
            // The request times out after 60 seconds and reports to the callbacks held by the
            // graph-scoped view model, not to this fragment.
            PhoneAuthOptions options = PhoneAuthOptions.newBuilder()
                    .setPhoneNumber(phoneNumber)
                    .setTimeout(60L, TimeUnit.SECONDS)
                    .setActivity(requireActivity())
                    .setCallbacks(getRegistrationViewModel().getResendCallbacks())
                    .build();
            Intrinsics.checkNotNullExpressionValue(options, "newBuilder().setPhoneNum…Model.mCallbacks).build()");
            PhoneAuthProvider.verifyPhoneNumber(options);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        PhoneVerificationFragment thiz = this;
        this.getBinding().phoneEditText.setOnEditorActionListener((tv, actionId, keyEvent) ->
                PhoneVerificationFragment.onEditorAction(thiz, tv, actionId, keyEvent)
        );

        // After every edit the confirm button's selected state mirrors whether the picker accepts
        // the full number, so an incomplete number leaves it unselected.
        this.getBinding().phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                boolean valid = thiz.getBinding().ccp.isValidFullNumber();
                thiz.getBinding().confirmButton.setSelected(valid);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        });

        // Registering the edit text lets the picker join its country code with the typed digits,
        // which isValidFullNumber and getFullNumberWithPlus read from.
        this.getBinding().ccp.registerCarrierNumberEditText(this.getBinding().phoneEditText);

        // Presses go through ClickDebouncer and submit the same validity flag and full number as
        // the keyboard action.
        this.getBinding().confirmButton.setOnClickListener(new ClickDebouncer() {
            @Override
            public void onDebouncedClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                PhoneVerificationViewModel viewModel = PhoneVerificationFragment.phoneViewModelOf(PhoneVerificationFragment.this);
                boolean valid = PhoneVerificationFragment.bindingOf(PhoneVerificationFragment.this).ccp.isValidFullNumber();
                String fullNumberWithPlus = PhoneVerificationFragment.bindingOf(PhoneVerificationFragment.this).ccp.getFullNumberWithPlus();
                Intrinsics.checkNotNullExpressionValue(fullNumberWithPlus, "binding.ccp.fullNumberWithPlus");
                viewModel.submitPhoneNumber(valid, fullNumberWithPlus);
            }
        });

        this.getBinding().phoneEditText.requestFocus();

        // Observers are tied to the view lifecycle, so they stop with the view and are registered
        // again on each onViewCreated.
        this.getPhoneViewModel().getValid().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {

            @Override
            public final void onChanged(Boolean valid) {
                // Each valid value is copied into the shared view model's loading LiveData with
                // setValue, on the main thread where observers run.
                PhoneVerificationFragment.registrationViewModelOf(PhoneVerificationFragment.this).getLoadingLive()
                        .setValue(valid);
            }
        });
        this.getPhoneViewModel().getSubmitting().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {

            @Override
            public final void onChanged(Boolean submitting) {
                // The submitting state is mirrored into the shared verifying flag.
                PhoneVerificationFragment.registrationViewModelOf(PhoneVerificationFragment.this).getVerifying()
                        .setValue(submitting);
            }
        });
        this.getPhoneViewModel().getNavigateTo().observe(this.getViewLifecycleOwner(), new Observer<String>() {

            @Override
            public final void onChanged(String phone) {
                PhoneVerificationFragment thiz = PhoneVerificationFragment.this;
                // A navigateTo value carries the phone number to verify and starts the
                // verification request.
                PhoneVerificationFragment.forwardPhoneNumber(thiz, phone);
            }
        });

        this.getPhoneViewModel().getErrorMessage().observe(this.getViewLifecycleOwner(), new FunctionObserver(new Function1() {
            void showMessage(String message) {
                // Errors appear as a snackbar on the fragment's root view; requireView succeeds
                // here because this observer runs only while the view lifecycle is active.
                SnackbarUtils.showSnackbar(PhoneVerificationFragment.this.requireView(), message);
            }

            @Override
            public Object invoke(Object o) {
                showMessage((String) o);
                return Unit.INSTANCE;
            }
        }));

    }

    /**
     * Property reference that getBinding passes to the binding delegate.
     */
    static final KProperty[] bindingPropertyRefs = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(PhoneVerificationFragment.class, "binding",
                    "getBinding()Lcom/mirodor/app/databinding/FragmentPhoneVerificationBinding;", 0))
    };

}
