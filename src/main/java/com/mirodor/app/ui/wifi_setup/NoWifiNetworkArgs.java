/*
 * Turns the screen's navigation Bundle into two immutable values. fromBundle requires
 * isAtTrustedPlace, reads trustedPlaceName if present, and the getters return both as stored.
 */
package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the "no Wi-Fi network" screen: whether the tracker is at the place, and the
 * place's name (may be null).
 */
public class NoWifiNetworkArgs implements NavArgs {
    private final boolean isAtTrustedPlace;
    private final String trustedPlaceName;

    private NoWifiNetworkArgs(boolean isAtTrustedPlace, String trustedPlaceName) {
        this.isAtTrustedPlace = isAtTrustedPlace;
        this.trustedPlaceName = trustedPlaceName;
    }

    public static NoWifiNetworkArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(NoWifiNetworkArgs.class.getClassLoader());
        // Only isAtTrustedPlace is required; without this check a missing key would read as false.
        if (!bundle.containsKey("isAtTrustedPlace")) {
            throw new IllegalArgumentException("Required argument \"isAtTrustedPlace\" is missing and does not have an android:defaultValue");
        }
        // trustedPlaceName is not checked: a missing key reads as null, the same as an explicit
        // null, so callers get null in both cases.
        return new NoWifiNetworkArgs(bundle.getBoolean("isAtTrustedPlace"), bundle.getString("trustedPlaceName"));
    }

    public boolean isAtTrustedPlace() {
        return isAtTrustedPlace;
    }

    public String getTrustedPlaceName() {
        return trustedPlaceName;
    }
}
