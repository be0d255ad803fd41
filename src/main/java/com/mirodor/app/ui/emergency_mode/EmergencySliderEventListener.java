/*
 * Forwards SwipeToSOSView swipe events to an EmergencyModeViewModel: a completed SOS swipe calls
 * retryActivation and a cancel calls retryDeactivation, while reset and slide-back do nothing.
 * ActiveSliderFactory attaches it to the slider it builds.
 */
package com.mirodor.app.ui.emergency_mode;

import com.mirodor.app.ui.dashboard.EmergencyModeViewModel;

import com.mirodor.customviews.emergency_slider.SwipeToSOSView;

public final class EmergencySliderEventListener implements SwipeToSOSView.SwipeListener {
    final EmergencyModeViewModel model;

    @Override // com.mirodor.customviews.emergency_slider.SwipeToSOSView.SwipeListener
    public void onReset() {
    }

    @Override // com.mirodor.customviews.emergency_slider.SwipeToSOSView.SwipeListener
    public void onSlideBack() {
    }

    /**
     * Package-private; the bottom-sheet factories in this package create one per slider view.
     */
    EmergencySliderEventListener(EmergencyModeViewModel emergencyModeViewModel)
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
