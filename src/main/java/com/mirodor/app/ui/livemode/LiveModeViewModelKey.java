/*
 * Supplies the live-mode view model's fully qualified class name as a string key, both statically
 * and through Provider.get(). checkNotNullFromProvides fails if that name is null.
 */
package com.mirodor.app.ui.livemode;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class LiveModeViewModelKey implements Provider<String> {

  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(LiveModeViewModelName.viewModelClassName());
  }

    @Override
    public String get() {
        return viewModelKey();
    }
}
