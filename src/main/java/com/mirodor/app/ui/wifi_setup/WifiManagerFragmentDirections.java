package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mirodor.app.R;

/**
 * Actions out of the Wi-Fi manager screen: the intro of a place the tracker is at, the "set up
 * later" steps when no tracker is connected or none is at the place, and the network list.
 */
public class WifiManagerFragmentDirections {
    private WifiManagerFragmentDirections() {
    }

    public static NavDirections actionWifiManagerFragmentToWifiIntroFragment(long tpId) {
        Bundle arguments = new Bundle();
        arguments.putLong("tpId", tpId);
        return new WifiSetupAction(R.id.action_wifiManagerFragment_to_wifiIntroFragment, arguments);
    }

    public static NavDirections actionWifiManagerFragmentToSetupWifiLaterNotBleConnectedFragment(boolean firstTimeSetup, boolean hasHomeWifi) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("firstTimeSetup", firstTimeSetup);
        arguments.putBoolean("hasHomeWifi", hasHomeWifi);
        return new WifiSetupAction(R.id.action_wifiManagerFragment_to_setupWifiLaterNotBleConnectedFragment, arguments);
    }

    public static NavDirections actionWifiManagerFragmentToSetUpWifiLaterNotAtTrustedPlaceFragment(boolean firstTimeSetup, boolean hasHomeWifi) {
        Bundle arguments = new Bundle();
        arguments.putBoolean("firstTimeSetup", firstTimeSetup);
        arguments.putBoolean("hasHomeWifi", hasHomeWifi);
        return new WifiSetupAction(R.id.action_wifiManagerFragment_to_setUpWifiLaterNotAtTrustedPlaceFragment, arguments);
    }

    public static NavDirections actionWifiManagerFragmentToWifiSelectionFragment(long tpId) {
        Bundle arguments = new Bundle();
        arguments.putLong("tpId", tpId);
        return new WifiSetupAction(R.id.action_wifiManagerFragment_to_wifiSelectionFragment, arguments);
    }
}
