/*
 * Confirms parental consent by card. The navigation args carry the payment method and the card,
 * which fill one of three layouts: PayPal, American Express or a four-group card. ZIP edits go to
 * CreditCardVerificationViewModel, the verify button calls verifyCreditCard, and four LiveData
 * values from the view model drive the button state, the progress bar, toast messages and the
 * success path. On success onVerified refreshes the auth status, writes the consent result to the
 * setup manager's back stack entry when it exists and pops the consent flow. authHandler and
 * customerCareLauncher are public fields filled from outside the class; their getters throw while
 * they are null.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.FragmentKt;

import app.auth.AuthHandler;
import app.binding.CreditCardBinding;

import com.mirodor.app.R;
import com.mirodor.app.backend.servermodels.Card;
import com.mirodor.app.backend.servermodels.CardType;
import com.mirodor.app.backend.servermodels.PaymentMethod;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import messaging.HelpLauncher;

/**
 * Parental consent by card: shows the payment method on file and asks for the billing ZIP code of
 * that card. A verified ZIP code confirms the parent, refreshes the account state and leaves the
 * consent flow the way GiftedFragment does.
 */
public final class CreditCardVerificationFragment extends BaseCreditCardVerificationFragment {

    /**
     * Set from outside the class; read only through getAuthHandler, which throws while the field
     * is null.
     */
    public AuthHandler authHandler;
    /**
     * Read through getCustomerCareLauncher by the not-my-card button.
     */
    public HelpLauncher customerCareLauncher;

    /**
     * Valid only between onViewCreated and onDestroyView.
     */
    private CreditCardBinding binding;

    /**
     * Cached after the first getViewModel call; the provider itself returns the same instance from
     * this fragment's store.
     */
    private CreditCardVerificationViewModel viewModel;

    public CreditCardVerificationFragment() {
        super(R.layout.fragment_credit_card_verification);
    }

    private CreditCardVerificationViewModel getViewModel() {
        if (viewModel == null) {
            // The default factory of a Hilt fragment builds the injected view model.
            viewModel = new ViewModelProvider(this).get(CreditCardVerificationViewModel.class);
        }
        return viewModel;
    }

    private CreditCardBinding requireBinding() {
        CreditCardBinding current = binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    /**
     * Shows exactly one of the three layouts and hides the other two. The PayPal branch shows only
     * names and returns early, so the expiry is never formatted for it; card is read on every path
     * and must be present in the args.
     */
    private void showPaymentMethod(CreditCardVerificationFragmentArgs args) {
        Card card = args.getCreditcard();
        if (args.getPaymentmethod() == PaymentMethod.PAYPAL_EXPRESS_CHECKOUT) {
            requireBinding().creditCard.setVisibility(View.GONE);
            requireBinding().creditCardAmex.setVisibility(View.GONE);
            requireBinding().paypalCard.setVisibility(View.VISIBLE);
            requireBinding().paypalFirstName.setText(card.getFirstName());
            requireBinding().paypalLastName.setText(card.getLastName());
            return;
        }
        requireBinding().paypalCard.setVisibility(View.GONE);
        // Month and two-digit year, each zero-padded: month 3 and year 2027 give 03/27, and year
        // 2005 gives 05 because 2005 % 100 is 5. Locale.US keeps ASCII digits whatever the device
        // language.
        String expiration = String.format(Locale.US, "%02d/%02d", card.getExpiryMonth(), card.getExpiryYear() % 100);
        // American Express numbers are grouped 4-6-5, the others 4-4-4-4.
        if (card.getCardType() == CardType.AMERICAN_EXPRESS) {
            requireBinding().creditCard.setVisibility(View.GONE);
            requireBinding().creditCardAmex.setVisibility(View.VISIBLE);
            // The last group is one masked digit plus the four digits from getLast4, which makes
            // the five-digit group; in the other branch getLast4 fills the whole last group.
            requireBinding().creditCardNumberAmex.setText("\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022\u2022\u2022 \u2022" + card.getLast4());
            requireBinding().expirationAmex.setText(expiration);
            requireBinding().firstNameAmex.setText(card.getFirstName());
            requireBinding().lastNameAmex.setText(card.getLastName());
        } else {
            requireBinding().creditCardAmex.setVisibility(View.GONE);
            requireBinding().creditCard.setVisibility(View.VISIBLE);
            requireBinding().creditCardNumber.setText("\u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 \u2022\u2022\u2022\u2022 " + card.getLast4());
            requireBinding().expiration.setText(expiration);
            requireBinding().firstName.setText(card.getFirstName());
            requireBinding().lastName.setText(card.getLastName());
        }
    }

    /**
     * The auth status is refreshed and the consent result is written before the pop, so both
     * happen while this fragment is still on the back stack.
     */
    private void onVerified() {
        getAuthHandler().updateAuthStatus();
        // Reports the consent to the setup manager when it waits for it, as GiftedFragment does.
        try {
            // NavController.getBackStackEntry throws IllegalArgumentException when the setup
            // manager is not on the back stack; the catch turns that case into a plain pop without
            // a result.
            FragmentKt.findNavController(this).getBackStackEntry(R.id.mirodorSetupManagerFragment)
                    .getSavedStateHandle().set(GiftedFragment.KEY_COMPLIANCY_RESULT, true);
        } catch (Exception ignored) {
        }
        // Inclusive pop: coppaCompliancyFragment and everything above it, this screen included,
        // leave the back stack.
        FragmentKt.findNavController(this).popBackStack(R.id.coppaCompliancyFragment, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        binding = CreditCardBinding.bind(view);
        // requireArguments throws IllegalStateException when the fragment was opened without
        // arguments, so the args must be passed by navigation.
        showPaymentMethod(CreditCardVerificationFragmentArgs.fromBundle(requireArguments()));

        // Off until the view model's error flag first reports that a check can run.
        requireBinding().verifyButton.setEnabled(false);
        requireBinding().zipCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A null Editable becomes the empty string, so the view model never gets a null
                // ZIP code.
                getViewModel().setZipCode(editable == null ? "" : editable.toString());
            }
        });
        requireBinding().verifyButton.setOnClickListener(v -> getViewModel().verifyCreditCard());
        // Opens the customer care help page tagged CreditCardVerification for users who do not
        // recognise the card shown.
        requireBinding().notMyCreditCardButton.setOnClickListener(v ->
                getCustomerCareLauncher().open(HelpLauncher.HelpTag.CreditCardVerification));

        // The view model's error flag is true while a retry is possible: a complete ZIP code, or
        // a failed check. It turns false while a check runs, so it drives the verify button.
        getViewModel().getError().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean canVerify) {
                // A null value counts as false. Selected mirrors enabled so the button's styling
                // follows it.
                boolean enabled = canVerify != null && canVerify;
                requireBinding().verifyButton.setEnabled(enabled);
                requireBinding().verifyButton.setSelected(enabled);
            }
        });
        getViewModel().isLoading().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean loading) {
                // A null value hides the progress bar.
                requireBinding().progressBar.setVisibility(loading != null && loading ? View.VISIBLE : View.GONE);
            }
        });
        getViewModel().getMessage().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String message) {
                // Each message value is shown as a long toast with the fragment's context.
                Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
            }
        });
        getViewModel().getSuccess().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // Only true leaves the screen; false or null keep the user here to try again.
                if (success != null && success) {
                    onVerified();
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Any requireBinding call after this throws until the next onViewCreated.
        binding = null;
    }

    /**
     * Never returns null: with the field unset, throwUninitializedPropertyAccessException throws,
     * and the return null after it is never reached.
     */
    public final AuthHandler getAuthHandler() {
        AuthHandler handler = this.authHandler;
        if (handler != null) {
            return handler;
        }
        Intrinsics.throwUninitializedPropertyAccessException("authHandler");
        return null;
    }

    /**
     * Same pattern as getAuthHandler: it throws while customerCareLauncher is unset.
     */
    public final HelpLauncher getCustomerCareLauncher() {
        HelpLauncher launcher = this.customerCareLauncher;
        if (launcher != null) {
            return launcher;
        }
        Intrinsics.throwUninitializedPropertyAccessException("customerCareLauncher");
        return null;
    }
}
