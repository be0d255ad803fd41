/*
 * Injection helpers that assign the Wi-Fi manager and the help launcher directly into
 * WifiSelectionFragment's fields, one static setter each, with no null checks.
 */
package com.mirodor.app.ui.wifi_setup;

import messaging.HelpLauncher;

import app.wifi.BitWifiManager;

public final class WifiSelectionFragmentSetters {
    public static void setBitWifiManager(WifiSelectionFragment instance, BitWifiManager bitWifiManager) {
        instance.bitWifiManager = bitWifiManager;
    }

    public static void setCustomerCareLauncher(WifiSelectionFragment instance, HelpLauncher helpLauncher) {
        instance.customerCareLauncher = helpLauncher;
    }
}
