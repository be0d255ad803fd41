/*
 * Supplies the name from EmergencyModeViewModelKt.getViewModelClassName as a key, statically and
 * through Provider.get, and fails if that name is null.
 */
package com.mirodor.app.ui.dashboard;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import androidx.annotation.NonNull;

public final class ViewModelKeyProvider implements Provider<String> {
  @NonNull
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(EmergencyModeViewModelKt.getViewModelClassName());
  }

    @Override
    public String get() {
        return getKey();
    }
}
