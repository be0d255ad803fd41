package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Arguments of the Wi-Fi manager screen: the place to set up (-1: none given) and whether the
 * set-up goes straight to the network list.
 */
public class WifiManagerFragmentArgs implements NavArgs {
    private final long trustedPlaceId;
    private final boolean skipToSelection;

    private WifiManagerFragmentArgs(long trustedPlaceId, boolean skipToSelection) {
        this.trustedPlaceId = trustedPlaceId;
        this.skipToSelection = skipToSelection;
    }

    public static WifiManagerFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(WifiManagerFragmentArgs.class.getClassLoader());
        return new WifiManagerFragmentArgs(bundle.getLong("trustedPlaceId", -1L), bundle.getBoolean("skipToSelection", false));
    }

    public long getTrustedPlaceId() {
        return trustedPlaceId;
    }

    public boolean getSkipToSelection() {
        return skipToSelection;
    }
}
