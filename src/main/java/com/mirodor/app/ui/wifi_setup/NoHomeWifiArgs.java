/*
 * Reads the required tpId long from the tip's navigation arguments and exposes it through
 * getPlaceData; a Bundle without that key makes fromBundle throw IllegalArgumentException.
 */
package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the "no Wi-Fi at home" tip: the place (its tpId argument).
 */
public class NoHomeWifiArgs implements NavArgs {
    private final long tpId;

    private NoHomeWifiArgs(long tpId) {
        this.tpId = tpId;
    }

    public static NoHomeWifiArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(NoHomeWifiArgs.class.getClassLoader());
        if (!bundle.containsKey("tpId")) {
            throw new IllegalArgumentException("Required argument \"tpId\" is missing and does not have an android:defaultValue");
        }
        // Only the key's presence is checked; a value of another type reads back as 0.
        return new NoHomeWifiArgs(bundle.getLong("tpId"));
    }

    public long getPlaceData() {
        return tpId;
    }
}
