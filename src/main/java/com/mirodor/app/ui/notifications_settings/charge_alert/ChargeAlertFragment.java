/*
 * Runs the charge alert settings screen: a slider for the alert percentage, a switch for the
 * charge-complete alert, a progress bar, a text label and a close button, all reached through
 * ChargeAlertBinding. User input goes to ChargeAlertViewModel, and LiveData observers push its
 * state back into the views; the touched flag stops programmatic switch updates from being sent
 * back. The view model is built lazily through FragmentProvider, OwnerProvider and the store,
 * extras and factory providers, with the fragment itself as owner. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.mirodor.app.ui.notifications_settings.charge_alert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.FragmentKt;

import app.binding.ChargeAlertBinding;

import com.google.android.material.slider.BaseOnSliderTouchListener;
import com.google.android.material.slider.Slider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

import com.mirodor.util.SnackbarUtils;

public final class ChargeAlertFragment extends BaseHiltFragment {
    /**
     * Resolved on the first getViewModel call; the instance is then kept in the fragment's
     * ViewModelStore.
     */
    private final Lazy viewModelDelegate;

    private ChargeAlertBinding binding;
    // Set when the user touches the switch, so only user-made changes are sent to the view model.
    private boolean touched;

    public ChargeAlertFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // One unsynchronized lazy is shared by the store, extras and factory providers, so the
        // owner is looked up only once.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        // The null extras producer makes CreationExtrasProvider fall back to the owner's default
        // extras.
        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChargeAlertViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(null, ownerLazy),
                new FactoryProvider(this, ownerLazy));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        this.binding = ChargeAlertBinding.inflate(inflater, container, false);
        this.getBinding().closeButton.setOnClickListener(view -> onBackClick(this, view));
        this.getBinding().chargeAlertSlider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(Slider slider) {
                this.startTracking(slider);
            }

            @Override
            public void onStopTrackingTouch(Slider slider) {
                this.stopTracking(slider);
            }

            public void startTracking(Slider slider) {
                // Nothing to do when the user starts dragging.
            }

            // The int cast truncates the float value, e.g. 42.7 becomes 42, before it reaches
            // updateChargePercent.
            public void stopTracking(Slider slider) {
                // The percentage is only saved once the user lets go of the slider.
                getViewModelOf(ChargeAlertFragment.this).updateChargePercent(
                        (int) getBindingOf(ChargeAlertFragment.this).chargeAlertSlider.getValue());
            }
        });
        // During a drag this listener only updates the displayed percentage text; the value is
        // saved in stopTracking.
        this.getBinding().chargeAlertSlider.addOnChangeListener(new SliderChangeListener(this));
        // Marks the next checked change as one the user made.
        this.getBinding().chargeCompleteAlertSwitch.setOnTouchListener((view, event) -> onBindingTouch(this, view, event));
        this.getBinding().chargeCompleteAlertSwitch.setOnCheckedChangeListener((button, checked) -> onSwitchChecked(this, button, checked));
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // do not touch the nulled binding.
        this.getViewModel().getErrorMessage().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public final void onChanged(String text) {
                SnackbarUtils.showSnackbar(ChargeAlertFragment.this.getView(), text);
            }
        });
        this.getViewModel().getChargeCompleteEnabled().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean checked) {
                // The value is unboxed, so it must never be null. This setChecked also fires
                // onSwitchChecked, but touched is cleared first, so nothing is sent back.
                ChargeAlertFragment.this.touched = false;
                getBindingOf(ChargeAlertFragment.this).chargeCompleteAlertSwitch.setChecked(checked ? true : false);
            }
        });
        this.getViewModel().getChargePercent().observe(this.getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer percent) {
                // Unboxing means a null percent would throw NullPointerException. Because this
                // change is not from the user, onSliderValueChanged ignores it.
                getBindingOf(ChargeAlertFragment.this).chargeAlertSlider.setValue((float) percent.intValue());
            }
        });
        this.getViewModel().getUpdatingState().observe(this.getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean updating) {
                // Inputs are locked while an update is in progress.
                getBindingOf(ChargeAlertFragment.this).chargeAlertSlider.setEnabled(!updating.booleanValue());
                // The switch is made unclickable rather than disabled while updating.
                getBindingOf(ChargeAlertFragment.this).chargeCompleteAlertSwitch.setClickable(!updating.booleanValue());
                ProgressBar progressBar = getBindingOf(ChargeAlertFragment.this).progressBar;
                SnackbarUtils.setProgressVisibility(progressBar, updating);
            }
        });
        this.getViewModel().getChargePercentText().observe(this.getViewLifecycleOwner(), new Observer<String>() {
            public final void onChanged(String text) {
                getBindingOf(ChargeAlertFragment.this).primaryTextView.setText(text);
            }
        });
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so that the destroyed view hierarchy is not held while the fragment instance
        // lives on.
        this.binding = null;
    }

    /**
     * A change is forwarded only after a touch, and touched is cleared first, so one touch sends
     * at most one update; the value read from the switch matches isChecked.
     */
    private static final void onSwitchChecked(ChargeAlertFragment fragment, CompoundButton buttonView, boolean isChecked) {
        if (fragment.touched) {
            fragment.touched = false;
            fragment.getViewModel().updateChargeCompleteUserSetting(fragment.getBinding().chargeCompleteAlertSwitch.isChecked());
        }

    }

    /**
     * Public entry point, so SliderChangeListener in its own class can reach the private handler.
     */
    public static void onSliderChange(ChargeAlertFragment chargeAlertFragment,
                                      Slider slider,
                                      float value,
                                      boolean fromUser) {
        onSliderValueChanged(chargeAlertFragment, slider, value, fromUser);
    }

    /**
     * Static accessors used by the listeners set up in onCreateView.
     */
    public static final ChargeAlertBinding getBindingOf(ChargeAlertFragment fragment) {
        return fragment.getBinding();
    }

    public static final ChargeAlertViewModel getViewModelOf(ChargeAlertFragment fragment) {
        return fragment.getViewModel();
    }

    private final ChargeAlertBinding getBinding() {
        return this.binding;
    }

    /**
     * The first call builds the view model through the provider chain set up in the constructor.
     */
    private final ChargeAlertViewModel getViewModel() {
        return (ChargeAlertViewModel) this.viewModelDelegate.getValue();
    }

    private static final void onBackClick(ChargeAlertFragment fragment, View view) {
        // Leaves this screen through the navigation controller.
        FragmentKt.findNavController(fragment).navigateUp();
    }

    /**
     * Programmatic setValue calls arrive with fromUser false and are ignored; a drag to 57.9 shows
     * the text for 57.
     */
    private static final void onSliderValueChanged(ChargeAlertFragment fragment, Slider slider, float value, boolean fromUser) {
        if (fromUser) {
            fragment.getBinding().chargeAlertSlider.performHapticFeedback(4);
            fragment.getViewModel().showChargePercentText((int) value);
        }

    }

    private static final boolean onBindingTouch(ChargeAlertFragment fragment, View view, MotionEvent motionEvent) {
        fragment.touched = true;
        // Returning false leaves the event unconsumed, so the switch still toggles and
        // onSwitchChecked runs with touched set.
        return false;
    }


}
