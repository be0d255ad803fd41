/*
 * Provides the AddEmergencyContactViewModel class name as a string key, checked non-null, either
 * through a static call or through the Provider interface.
 */
package com.mirodor.app.ui.emergency_mode;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AddEmergencyContactViewModelKey implements Provider<String> {

    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(AddEmergencyContactViewModelName.getClassName());
    }

    @Override
    public String get() {
        return getKey();
    }
}
