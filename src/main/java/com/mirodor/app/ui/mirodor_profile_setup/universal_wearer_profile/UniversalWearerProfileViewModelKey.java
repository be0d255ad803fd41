/*
 * Supplies, as a javax.inject.Provider, the view-model class name from ViewModelClassName;
 * checkNotNullFromProvides throws if it is null.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class UniversalWearerProfileViewModelKey implements Provider<String> {
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(ViewModelClassName.getViewModelClassName());
    }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
