package com.mirodor.app.ui.location_timeline;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the view model key derived from the view model's class name.
 */
public final class LocationHistoryViewModelKeyProvider implements Provider<String> {
  /**
   * The key depends only on the class-name string, so changing that string changes the key.
   */
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(LocationHistoryViewModelClassName.getClassName());
  }

    @Override
    public String get() {
        return getViewModelKey();
    }
}
