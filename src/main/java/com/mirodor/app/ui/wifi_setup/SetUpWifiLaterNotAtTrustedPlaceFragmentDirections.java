package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mirodor.app.R;

/** The action out of the "set up Wi-Fi later, not at the place" step: the place's network list. */
public class SetUpWifiLaterNotAtTrustedPlaceFragmentDirections {
    private SetUpWifiLaterNotAtTrustedPlaceFragmentDirections() {
    }

    public static NavDirections actionSetUpWifiLaterNotAtTrustedPlaceFragmentToWifiSelectionFragment(long tpId) {
        Bundle arguments = new Bundle();
        arguments.putLong("tpId", tpId);
        return new WifiSetupAction(R.id.action_setUpWifiLaterNotAtTrustedPlaceFragment_to_wifiSelectionFragment, arguments);
    }
}
