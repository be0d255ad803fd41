/*
 * Builds the NavDirections for the intro screen's three exits. Each factory pairs a navigation
 * graph action id with a new Bundle of the destination's arguments, wrapped in a WifiSetupAction.
 */
package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mirodor.app.R;

/**
 * Actions out of the Wi-Fi intro screen: the "set up later" step, the place's network list, and
 * the "no Wi-Fi at home" tip.
 */
public class WifiIntroFragmentDirections {
    /**
     * The private constructor means only the static factories are used.
     */
    private WifiIntroFragmentDirections() {
    }

    public static NavDirections actionWifiIntroFragmentToSetupWifiLaterFragment(boolean firstTimeSetup, long tpId) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("firstTimeSetup", firstTimeSetup);
        // Both keys are put on every call, and SetupWifiLaterFragmentArgs.fromBundle requires
        // exactly these two, throwing if either is missing.
        arguments.putLong("tpId", tpId);
        return new WifiSetupAction(R.id.action_wifiIntroFragment_to_setupWifiLaterFragment, arguments);
    }

    public static NavDirections actionWifiIntroFragmentToWifiSelectionFragment(long tpId) {
        Bundle arguments = new Bundle();
        arguments.putLong("tpId", tpId);
        // Each call builds its own Bundle, so returned actions never share arguments.
        return new WifiSetupAction(R.id.action_wifiIntroFragment_to_wifiSelectionFragment, arguments);
    }

    public static NavDirections actionWifiIntroFragmentToNoHomeWifiFragment(long tpId) {
        Bundle arguments = new Bundle();
        arguments.putLong("tpId", tpId);
        return new WifiSetupAction(R.id.action_wifiIntroFragment_to_noHomeWifiFragment, arguments);
    }
}
