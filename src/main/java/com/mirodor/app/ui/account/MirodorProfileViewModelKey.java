package com.mirodor.app.ui.account;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class MirodorProfileViewModelKey implements Provider<String> {
  public static String getViewModelKey() {
    // Derived from MirodorProfileViewModelNames, so changing that string changes this key.
    return Preconditions.checkNotNullFromProvides(MirodorProfileViewModelNames.getClassName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
