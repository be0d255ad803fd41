package com.mirodor.app.ui.dashboard;

import providers.ViewModelKeyProvider;

import resolvers.ViewModelKeyResolver;

public final class DashboardViewModelKey implements ViewModelKeyProvider {
    /**
     * The key is derived from that class-name string, so both must stay in step with the actual
     * class.
     */
    public static String key() {
        return ViewModelKeyResolver.resolve(JioDashboardViewModelName.getViewModelClassName());
    }
}
