/*
 * Parses the step's navigation arguments into two immutable flags. fromBundle checks each key
 * before reading it, so a missing firstTimeSetup or hasHomeWifi throws IllegalArgumentException
 * instead of quietly becoming false.
 */
package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the "set up Wi-Fi later, not at the place" step: whether the place has no Wi-Fi
 * yet, and whether it is the home place.
 */
public class SetUpWifiLaterNotAtTrustedPlaceFragmentArgs implements NavArgs {
    private final boolean firstTimeSetup;
    private final boolean hasHomeWifi;

    private SetUpWifiLaterNotAtTrustedPlaceFragmentArgs(boolean firstTimeSetup, boolean hasHomeWifi) {
        this.firstTimeSetup = firstTimeSetup;
        this.hasHomeWifi = hasHomeWifi;
    }

    public static SetUpWifiLaterNotAtTrustedPlaceFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(SetUpWifiLaterNotAtTrustedPlaceFragmentArgs.class.getClassLoader());
        // firstTimeSetup is checked first, so a Bundle missing both keys reports firstTimeSetup.
        if (!bundle.containsKey("firstTimeSetup")) {
            throw new IllegalArgumentException("Required argument \"firstTimeSetup\" is missing and does not have an android:defaultValue");
        }
        if (!bundle.containsKey("hasHomeWifi")) {
            throw new IllegalArgumentException("Required argument \"hasHomeWifi\" is missing and does not have an android:defaultValue");
        }
        // Both keys are present here, but getBoolean still returns false for a value stored under
        // another type.
        return new SetUpWifiLaterNotAtTrustedPlaceFragmentArgs(bundle.getBoolean("firstTimeSetup"), bundle.getBoolean("hasHomeWifi"));
    }

    public boolean getFirstTimeSetup() {
        return firstTimeSetup;
    }

    public boolean getHasHomeWifi() {
        return hasHomeWifi;
    }
}
