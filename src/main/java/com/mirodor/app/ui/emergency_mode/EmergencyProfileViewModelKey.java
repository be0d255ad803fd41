/*
 * Dagger Provider of the EmergencyProfileViewModel class name: provide takes it from
 * EmergencyProfileViewModelName via checkNotNullFromProvides, and get delegates.
 */
package com.mirodor.app.ui.emergency_mode;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EmergencyProfileViewModelKey implements Provider<String> {
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(EmergencyProfileViewModelName.className());
    }

    @Override
    public String get() {
        return provide();
    }
}
