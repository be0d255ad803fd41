/*
 * Supplies, as an injectable String provider, the key that ViewModelKeyResolver derives from the
 * dashboard view model's class name.
 */
package com.mirodor.app.ui.dashboard;

import javax.inject.Provider;

import resolvers.ViewModelKeyResolver;

public final class DashboardViewModelKey implements Provider<String> {
    public static String key() {
        return ViewModelKeyResolver.resolve(JioDashboardViewModelName.getViewModelClassName());
    }

    @Override
    public String get() {
        return key();
    }
}
