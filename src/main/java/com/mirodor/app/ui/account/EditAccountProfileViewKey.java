/*
 * Exposes the view-model class name from EditAccountProfileViewName as a String, through both a
 * static getter and the Provider interface, after a non-null check.
 */
package com.mirodor.app.ui.account;

public final class EditAccountProfileViewKey implements javax.inject.Provider<String> {

    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(EditAccountProfileViewName.getName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
