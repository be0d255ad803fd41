/*
 * Passes the view model name through Dagger's provides-method null check and returns it as a key.
 */
package com.mirodor.app.ui.wifi_setup;

public final class WifiSharedViewModelProvider {
    public static String getViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(WifiSharedViewModelName.getViewModelName());
    }
}
