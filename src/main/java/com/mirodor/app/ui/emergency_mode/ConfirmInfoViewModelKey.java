/*
 * Dagger Provider of the ConfirmInfoViewModel class name: provide takes it from
 * ConfirmInfoViewModelName via checkNotNullFromProvides, and get delegates.
 */
package com.mirodor.app.ui.emergency_mode;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ConfirmInfoViewModelKey implements Provider<String> {
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(ConfirmInfoViewModelName.className());
    }

    @Override
    public String get() {
        return provide();
    }
}
