/*
 * Onboarding screen where the user enters an account name and ticks a checkbox before continuing.
 * The name field is prefilled from the signed-in Firebase user. A text watcher and the checkbox
 * listener both send the current checkbox state and text to AccountProfileViewModel, whose
 * continueEnabled LiveData enables and selects the next button. On continue, the name is stored in
 * an AccountRegistrationViewModel scoped to the account registration navigation graph, and the
 * screen navigates to the add-picture step. The terms text gets clickable links whose URLs come
 * from the FeatureFlagHandler.
 */
package com.mirodor.app.ui.onboarding;

import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.mirodor.app.R;
import com.mirodor.app.ui.onboarding.login.AccountRegistrationViewModel;

import app.binding.AccountProfileBinding;

import featureflags.FeatureFlagHandler;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import remoteconfig.RemoteConfigKey;

public final class AccountProfileFragment extends Hilt_AccountProfileFragment {
    /**
     * Scoped to the account_registration_graph back stack entry, so it outlives this fragment and
     * is shared with others in the same graph.
     */
    private final Lazy registrationViewModel;
    /**
     * Scoped to this fragment's own ViewModelStore and built with a SavedStateViewModelFactory.
     */
    private final Lazy profileViewModel;
    private final AccountRegistrationViewModel getRegistrationViewModel() {
        return (AccountRegistrationViewModel) registrationViewModel.getValue();
    }

    private final AccountProfileViewModel getProfileViewModel() {
        return (AccountProfileViewModel) profileViewModel.getValue();
    }

    public FirebaseAuth firebaseAuth;
    public FeatureFlagHandler featureFlagHandler;
    private AccountProfileBinding binding;
    /**
     * Static accessors that let the anonymous observer and text watcher below reach the private
     * binding and view model.
     */
    public static final AccountProfileBinding getBinding(AccountProfileFragment fragment) {
        return fragment.requireBinding();
    }

    public static final AccountProfileViewModel accessProfileViewModel(AccountProfileFragment fragment) {
        return fragment.getProfileViewModel();
    }

    /**
     * Valid only between onCreateView and onDestroyView; outside that window binding is null and
     * checkNotNull throws.
     */
    private final AccountProfileBinding requireBinding() {
        AccountProfileBinding current = binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    // Links fixed character ranges of the terms text to the configured legal URLs.
    private final void applyTermsLinks() {
        SpannableString string = new SpannableString(getString(R.string.account_terms_text));
        // Each span covers a fixed character range: 13–30, 31–43, 45–63 and 69–83. The string
        // resource must therefore be at least 83 characters long, or setSpan throws, and the links
        // only land on the right words for text laid out to match.
        string.setSpan(new URLSpan(getFeatureFlagHandler().getString(RemoteConfigKey.AboutTermsOfServiceLink)), 13, 30, 33);
        string.setSpan(new URLSpan(getFeatureFlagHandler().getString(RemoteConfigKey.AboutTermsOfUseLink)), 31, 43, 33);
        string.setSpan(new URLSpan(getFeatureFlagHandler().getString(RemoteConfigKey.AboutWarrantyReturnPolicyLink)), 45, 63, 33);
        string.setSpan(new URLSpan(getFeatureFlagHandler().getString(RemoteConfigKey.AboutPrivacyPolicyUrl)), 69, 83, 33);
        requireBinding().privacyPolicyText.setText(string);
        // Without LinkMovementMethod, the URLSpans would be drawn but taps would not open them.
        requireBinding().privacyPolicyText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Reads the name from the field at click time and writes it to the graph-scoped view model
     * before navigating.
     */
    private static final void onContinueClicked(AccountProfileFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getRegistrationViewModel().setAccountName(String.valueOf(fragment.requireBinding().editText.getText()));
        FragmentKt.findNavController(fragment)
                .navigate(R.id.action_accountProfileFragment_to_accountProfileAddPicFragment);
    }

    /**
     * Ignores the isChecked argument and re-reads both the checkbox and the text field, matching
     * what the text watcher sends.
     */
    private static final void onNewsletterToggled(AccountProfileFragment fragment, CompoundButton button, boolean isChecked) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getProfileViewModel().updateContinueEnabled(fragment.requireBinding().profileCheckbox.isChecked(),
                String.valueOf(fragment.requireBinding().editText.getText()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The binding is created before applyTermsLinks, which needs privacyPolicyText.
        binding = AccountProfileBinding.inflate(inflater, group, false);
        applyTermsLinks();
        return requireBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the old view hierarchy is not held after the view is destroyed;
        // requireBinding fails from here on.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The button starts disabled and unselected until the view model first emits.
        requireBinding().nextButton.setEnabled(false);
        requireBinding().nextButton.setSelected(false);
        TextView editText = requireBinding().editText;
        FirebaseUser currentUser = getFirebaseAuth().getCurrentUser();
        String displayName;
        // Uses an empty name when nobody is signed in or the user has no display name.
        if (currentUser == null || (displayName = currentUser.getDisplayName()) == null) {
            displayName = "";
        }
        // The prefill happens before the text watcher is added below, so it sends no update. The
        // button therefore stays disabled until the user edits the text or toggles the checkbox.
        editText.setText(displayName);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so it never touches a null binding.
        getProfileViewModel().getContinueEnabled().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean enabled) {
                View continueButton = AccountProfileFragment.getBinding(AccountProfileFragment.this).nextButton;
                Intrinsics.checkNotNullExpressionValue(enabled, "it");
                continueButton.setEnabled(enabled);
                AccountProfileFragment.getBinding(AccountProfileFragment.this).nextButton.setSelected(enabled);
            }
        });
        AccountProfileFragment fragment = this;
        requireBinding().nextButton.setOnClickListener(clickedView -> onContinueClicked(fragment, clickedView));
        requireBinding().profileCheckbox.setOnCheckedChangeListener((button, isChecked) -> onNewsletterToggled(fragment, button, isChecked));
        TextView accountNameInput = requireBinding().editText;
        Intrinsics.checkNotNullExpressionValue(accountNameInput, "binding.editText");
        accountNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                AccountProfileFragment.accessProfileViewModel(AccountProfileFragment.this)
                        .updateContinueEnabled(AccountProfileFragment.getBinding(AccountProfileFragment.this).profileCheckbox.isChecked(),
                        String.valueOf(AccountProfileFragment.getBinding(AccountProfileFragment.this).editText.getText()));
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
    }

    /**
     * Throws if injection has not set the field yet; the return null after it is never reached.
     */
    public final FirebaseAuth getFirebaseAuth() {
        FirebaseAuth auth = firebaseAuth;
        if (auth != null) {
            return auth;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAuth");
        return null;
    }

    public final FeatureFlagHandler getFeatureFlagHandler() {
        FeatureFlagHandler handler = featureFlagHandler;
        if (handler != null) {
            return handler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("featureFlagHandler");
        return null;
    }

    public AccountProfileFragment() {
        // The back stack entry is looked up lazily, because findNavController only works once the
        // fragment is attached.
        Lazy navGraphEntry = LazyKt.lazy(new NavGraphProvider(this, R.id.account_registration_graph));
        // Both the store and the HiltViewModelFactory come from the graph's back stack entry. If
        // the graph is not on the back stack, first use of the view model fails.
        BackStackViewModelStoreProvider storeProducer = new BackStackViewModelStoreProvider(navGraphEntry, null);
        registrationViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(AccountRegistrationViewModel.class), storeProducer,
                new CreationExtrasProvider(null, navGraphEntry), new BackStackFactoryProvider(this, navGraphEntry, null));
        final class SavedStateFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            SavedStateFactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                return new SavedStateViewModelFactory(null, AccountProfileFragment.this);
            }
        }
        SavedStateFactoryProducer factoryProducer = new SavedStateFactoryProducer();
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // The owner lazy is unsynchronized and simply resolves to this fragment, whose own store
        // and default extras then back profileViewModel.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyOwnerProvider(ownerProducer));
        profileViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(AccountProfileViewModel.class), new OwnerStoreProvider(owner),
                new CreationExtrasProvider(null, owner), factoryProducer);
    }
}
