/*
 * Lets the user type a tracker's serial number by hand. The field's text watcher comes from
 * ScanBarcodeEntryViewModel, which publishes whether the serial is valid, a loading flag, an error
 * text and one-shot view states. Confirm passes the trimmed serial and its validity to
 * onSerialSubmitted. onViewState maps each state to a destination, a dialog, a help page or a
 * snackbar, using the serial still in the field. The view model comes from the activity's store,
 * so its state outlives this fragment's views.
 */
package com.mirodor.app.ui.onboarding.retailer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.FragmentKt;
import javax.inject.Inject;
import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragment;
import com.mirodor.util.SnackbarUtils;
import app.binding.SerialNumberBinding;
import app.nav.directions.PairingFragmentDirections;
import app.settings.NavExtensionsKt;
import featureflags.FeatureFlagHandler;
import livedata.Event;
import messaging.HelpLauncher;

/**
 * Lets the user type the tracker's serial number by hand when the code can't be scanned. The
 * view model checks the serial with the server and says where the user goes next: the
 * subscription checkout, the order transfer, the tracker's setup or an error screen.
 */
@AndroidEntryPoint
public final class ScanBarcodeEntryFragment extends ScanBarcodeEntryFragmentBase {

    /**
     * Used by onViewState to open the invalid-serial help.
     */
    @Inject
    public HelpLauncher helpLauncher;

    @Inject
    public FeatureFlagHandler featureFlagHandler;

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private SerialNumberBinding binding;

    /**
     * The view model lives in the activity's store, as the scan screens share it.
     */
    private final Lazy<ScanBarcodeEntryViewModel> viewModel;

    /**
     * All three suppliers call requireActivity, which throws IllegalStateException if the view
     * model is first read while the fragment is detached.
     */
    public ScanBarcodeEntryFragment() {
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ScanBarcodeEntryViewModel.class),
                () -> requireActivity().getViewModelStore(),
                () -> requireActivity().getDefaultViewModelCreationExtras(),
                () -> requireActivity().getDefaultViewModelProviderFactory());
    }

    private ScanBarcodeEntryViewModel getViewModel() {
        return viewModel.getValue();
    }

    /**
     * Trimmed, so surrounding spaces do not reach validation or the navigation args: " ABC123 "
     * becomes "ABC123".
     */
    private String serialNumber() {
        return String.valueOf(binding.serialNumberEditText.getText()).trim();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SerialNumberBinding.bind(inflater.inflate(com.mirodor.app.R.layout.serial_number, container, false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Typing is reported to the view model through its own watcher, not through this fragment.
        binding.serialNumberEditText.addTextChangedListener(getViewModel().getSerialTextWatcher());
        // Off until serialValidLiveData delivers; since the view model is activity-scoped, a value
        // it already holds is delivered as soon as the observer below is added.
        binding.confirmButton.setEnabled(false);
        binding.confirmButton.setOnClickListener(v -> {
            String serial = serialNumber();
            // Validity is checked again on the trimmed text at click time, and the view model gets
            // both the result and the serial.
            getViewModel().onSerialSubmitted(getViewModel().isValidSerialNumber(serial), serial);
        });
        getViewModel().getSerialValidLiveData().observe(getViewLifecycleOwner(), valid -> {
            binding.confirmButton.setEnabled(valid);
            // A valid serial clears the error under the field; an invalid one leaves the current
            // error in place.
            if (valid) {
                binding.serialNumberTextInput.setError(null);
            }
        });
        getViewModel().getLoadingLiveData().observe(getViewLifecycleOwner(),
                loading -> SnackbarUtils.setProgressVisible(binding.progressBar, loading));
        // The message goes to the text input layout; a null message clears the error.
        getViewModel().getErrorMessageLiveData().observe(getViewLifecycleOwner(),
                message -> binding.serialNumberTextInput.setError(message));
        getViewModel().getViewStateLiveData().observe(getViewLifecycleOwner(), this::onViewState);
    }

    /**
     * A state that yields no content is ignored. The serial is read from the field when the state
     * is handled, so every destination gets whatever the field holds then.
     */
    private void onViewState(Event<ScanBarcodeEntryViewModel.ViewState> event) {
        ScanBarcodeEntryViewModel.ViewState state = event.getContentIfNotHandled();
        if (state == null) {
            return;
        }
        String serial = serialNumber();
        if (state instanceof ScanBarcodeEntryViewModel.ViewState.WebView2) {
            String subscriptionId = ((ScanBarcodeEntryViewModel.ViewState.WebView2) state).getSubscriptionId();
            // The checkout gets the serial and the subscription id carried by the state.
            navigate(ScanBarcodeEntryFragmentDirections.toAddSubscriptionWebView(serial, subscriptionId));
        } else if (state instanceof ScanBarcodeEntryViewModel.ViewState.OrderMismatch) {
            ScanBarcodeEntryViewModel.ViewState.OrderMismatch mismatch = (ScanBarcodeEntryViewModel.ViewState.OrderMismatch) state;
            // The masked email, masked phone and iccid all come from the state, not from the
            // field.
            navigate(ScanBarcodeEntryFragmentDirections.toOrderTransfer(mismatch.getMaskedEmail(), mismatch.getMaskedPhone(), mismatch.getIccid()));
        } else if (state == ScanBarcodeEntryViewModel.ViewState.DashboardPairing.INSTANCE) {
            // A global pairing action opens the setup manager with a null argument.
            navigate(PairingFragmentDirections.actionGlobalSetupManagerFragment(null));
        } else if (state == ScanBarcodeEntryViewModel.ViewState.SomethingWentWrong.INSTANCE) {
            // The two error states differ only in their ErrorFrom tag: OrderMismatch here and
            // BuyAMirodor for SomethingWentWrongState.
            navigate(ScanBarcodeEntryFragmentDirections.toSomethingWentWrong(serial, SomethingWentWrongFragment.ErrorFrom.OrderMismatch));
        } else if (state == ScanBarcodeEntryViewModel.ViewState.SomethingWentWrongState.INSTANCE) {
            navigate(ScanBarcodeEntryFragmentDirections.toSomethingWentWrong(serial, SomethingWentWrongFragment.ErrorFrom.BuyAMirodor));
        } else if (state == ScanBarcodeEntryViewModel.ViewState.ShowError.INSTANCE) {
            // Another maker's tracker (the view model's TILE revision): its redirect, as from the camera.
            navigate(ScanBarcodeEntryFragmentDirections.toDefaultState());
        } else if (state == ScanBarcodeEntryViewModel.ViewState.Loading.INSTANCE) {
            // A tracker the view model turns away (its REVISION_2): the help on invalid serials, as from the camera.
            helpLauncher.open(HelpLauncher.HelpTag.InvalidSerialNumber);
        } else if (state == ScanBarcodeEntryViewModel.ViewState.MiroDorInUseDialog.INSTANCE) {
            // A notice only: OK has no listener, so it just closes the dialog and the user stays
            // on this screen.
            new MaterialAlertDialogBuilder(requireContext())
                    .setMessage(com.mirodor.app.R.string.mirodor_in_use_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        } else if (state == ScanBarcodeEntryViewModel.ViewState.CheckInternet.INSTANCE
                || state == ScanBarcodeEntryViewModel.ViewState.CheckInternetDialog.INSTANCE) {
            // Both internet states show the same snackbar message.
            SnackbarUtils.showMessage(binding.getRoot(), getString(com.mirodor.app.R.string.check_internet_message));
        }
    }

    /**
     * Navigation from view states goes through navigateIfDestinationExists with no navigation
     * options.
     */
    private void navigate(NavDirections directions) {
        NavExtensionsKt.navigateIfDestinationExists(FragmentKt.findNavController(this), directions, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the views can be released while the fragment stays on the back stack.
        binding = null;
    }
}
