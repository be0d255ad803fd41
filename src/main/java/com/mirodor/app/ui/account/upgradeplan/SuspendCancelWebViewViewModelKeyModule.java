/*
 * Supplies the SuspendCancelWebViewViewModel class name as a String, both statically and as a
 * javax.inject Provider whose get() simply delegates with no caching.
 */
package com.mirodor.app.ui.account.upgradeplan;

public final class SuspendCancelWebViewViewModelKeyModule implements javax.inject.Provider<String> {
    public static String provideViewModelKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(
            SuspendCancelWebViewViewModelName.getViewModelClassName());
    }

    @Override
    public String get() {
        return provideViewModelKey();
    }
}
