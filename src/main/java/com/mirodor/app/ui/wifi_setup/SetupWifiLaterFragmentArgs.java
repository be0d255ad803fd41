/*
 * Parses the "set up Wi-Fi later" step's navigation arguments into a flag and a place id, both
 * fixed after construction. fromBundle requires both keys and throws IllegalArgumentException
 * naming the first one that is missing.
 */
package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the "set up Wi-Fi later" step: whether the place has no Wi-Fi yet, and the
 * place (0: none).
 */
public class SetupWifiLaterFragmentArgs implements NavArgs {
    private final boolean firstTimeSetup;
    private final long tpId;

    private SetupWifiLaterFragmentArgs(boolean firstTimeSetup, long tpId) {
        this.firstTimeSetup = firstTimeSetup;
        this.tpId = tpId;
    }

    public static SetupWifiLaterFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(SetupWifiLaterFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("firstTimeSetup")) {
            throw new IllegalArgumentException("Required argument \"firstTimeSetup\" is missing and does not have an android:defaultValue");
        }
        // Without this check, a missing tpId would read as 0 and could not be told apart from a
        // stored 0.
        if (!bundle.containsKey("tpId")) {
            throw new IllegalArgumentException("Required argument \"tpId\" is missing and does not have an android:defaultValue");
        }
        // tpId is passed through unchecked: 0, -1 or any other value reaches getTpId as given.
        return new SetupWifiLaterFragmentArgs(bundle.getBoolean("firstTimeSetup"), bundle.getLong("tpId"));
    }

    public boolean getFirstTimeSetup() {
        return firstTimeSetup;
    }

    public long getTpId() {
        return tpId;
    }
}
