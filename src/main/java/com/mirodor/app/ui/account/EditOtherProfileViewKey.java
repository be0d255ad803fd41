/*
 * Exposes the view-model class name from EditOtherProfileViewName as a String, through a static
 * getter and the Provider interface, after a non-null check.
 */
package com.mirodor.app.ui.account;

public final class EditOtherProfileViewKey implements javax.inject.Provider<String> {

    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(EditOtherProfileViewName.getName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
