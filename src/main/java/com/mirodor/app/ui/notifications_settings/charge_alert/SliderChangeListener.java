/*
 * Passes each slider value change on to ChargeAlertFragment.onSliderChange, which acts only on
 * user-made changes by haptic feedback and showing the percentage text. It holds a strong
 * reference to the fragment for as long as the slider keeps the listener.
 */
package com.mirodor.app.ui.notifications_settings.charge_alert;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

public final class SliderChangeListener implements Slider.OnChangeListener {
    public final ChargeAlertFragment fragment;

    public SliderChangeListener(ChargeAlertFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        this.handleValueChange(slider, value, fromUser);
    }

    public final void handleValueChange(Slider slider, float value, boolean fromUser) {
        ChargeAlertFragment.onSliderChange(this.fragment, slider, value, fromUser);
    }
}
