/*
 * Reads the required tpId long from the intro screen's navigation arguments and returns it from
 * getTpId; fromBundle throws IllegalArgumentException when the key is absent.
 */
package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the Wi-Fi intro screen: the place to set up.
 */
public class WifiIntroFragmentArgs implements NavArgs {
    private final long tpId;

    private WifiIntroFragmentArgs(long tpId) {
        this.tpId = tpId;
    }

    public static WifiIntroFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(WifiIntroFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("tpId")) {
            throw new IllegalArgumentException("Required argument \"tpId\" is missing and does not have an android:defaultValue");
        }
        // The value is not range-checked, so any stored long, 0 included, is accepted.
        return new WifiIntroFragmentArgs(bundle.getLong("tpId"));
    }

    public long getTpId() {
        return tpId;
    }
}
