/*
 * Reads the required long "tpId" from a navigation Bundle, throws if the key is absent, and hands
 * the value out through getPlaceData.
 */
package com.mirodor.app.ui.galrivik.wifialert;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the Wi-Fi alert settings: the place (its tpId argument).
 */
public class WifiAlertArgs implements NavArgs {
    private final long tpId;

    private WifiAlertArgs(long tpId) {
        this.tpId = tpId;
    }

    public static WifiAlertArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(WifiAlertArgs.class.getClassLoader());
        // A missing key fails at once, whereas getLong would silently give 0.
        if (!bundle.containsKey("tpId")) {
            throw new IllegalArgumentException("Required argument \"tpId\" is missing and does not have an android:defaultValue");
        }
        return new WifiAlertArgs(bundle.getLong("tpId"));
    }

    public long getPlaceData() {
        return tpId;
    }
}
