/*
 * Returns the WifiEnterPasswordViewModel key by passing its class name through
 * ViewModelKeyResolver.resolve.
 */
package com.mirodor.app.ui.wifi_setup;

import resolvers.ViewModelKeyResolver;

public final class WifiEnterPasswordViewModelKeyProvider {
    public static String getViewModelKey() {
        return ViewModelKeyResolver.resolve(WifiEnterPasswordViewModelKey.getViewModelClassName());    }
}
