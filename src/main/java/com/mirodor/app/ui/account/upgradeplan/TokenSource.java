/*
 * Supplies the string from UpgradePlanViewModelName.getViewModelClassName() through a javax.inject
 * Provider, and Dagger's check throws NullPointerException if that value is null.
 */
package com.mirodor.app.ui.account.upgradeplan;

public final class TokenSource implements javax.inject.Provider<String> {
    public static String getToken() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(UpgradePlanViewModelName.getViewModelClassName());
    }

    @Override
    public String get() {
        return getToken();
    }
}
