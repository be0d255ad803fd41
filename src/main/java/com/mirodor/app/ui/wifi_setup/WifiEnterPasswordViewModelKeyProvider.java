package com.mirodor.app.ui.wifi_setup;

import keyresolvers.ViewModelKeyResolver;
import viewmodelkeys.ViewModelKeyProvider;

public final class WifiEnterPasswordViewModelKeyProvider implements ViewModelKeyProvider {
    public static String getViewModelKey() {
        // Returns the key that ViewModelKeyResolver derives from the ViewModel's class name.
        return ViewModelKeyResolver.resolve(WifiEnterPasswordViewModelKey.getViewModelClassName());    }
}
