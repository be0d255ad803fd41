/*
 * Same forwarding as EmergencySliderEventListener: SOS trigger calls retryActivation, cancel calls
 * retryDeactivation, and reset and slide-back are ignored. InactiveSliderFactory attaches it to
 * the slider built when the view model's active flag is false.
 */
package com.mirodor.app.ui.emergency_mode;

import com.mirodor.app.ui.dashboard.EmergencyModeViewModel;

import com.mirodor.customviews.emergency_slider.SwipeToSOSView;

public final class EmergencySliderEventListenerAlt implements SwipeToSOSView.SwipeListener {
    final EmergencyModeViewModel model;

    @Override // com.mirodor.customviews.emergency_slider.SwipeToSOSView.SwipeListener
    public void onReset() {
    }

    @Override // com.mirodor.customviews.emergency_slider.SwipeToSOSView.SwipeListener
    public void onSlideBack() {
    }

    /**
     * Keeps the view model that both SOS callbacks call into.
     */
    EmergencySliderEventListenerAlt(EmergencyModeViewModel emergencyModeViewModel)
    {
        this.model = emergencyModeViewModel;
    }

    @Override // com.mirodor.customviews.emergency_slider.SwipeToSOSView.SwipeListener
    public void onSosTriggered() {
        this.model.retryActivation();
    }

    @Override // com.mirodor.customviews.emergency_slider.SwipeToSOSView.SwipeListener
    public void onSosCancelled() {
        this.model.retryDeactivation();
    }
}
