/*
 * Writes injected dependencies straight into WifiErrorFragment's fields, one static setter per
 * field, with no null check or other validation.
 */
package com.mirodor.app.ui.wifi_setup;

import messaging.HelpLauncher;

import app.wifi.BitWifiManager;

public final class WifiErrorFragmentSetters {
    public static void setBitWifiManager(WifiErrorFragment instance, BitWifiManager bitWifiManager) {
        instance.bitWifiManager = bitWifiManager;
    }

    public static void setCustomerCareLauncher(WifiErrorFragment instance, HelpLauncher helpLauncher) {
        instance.customerCareLauncher = helpLauncher;
    }
}
