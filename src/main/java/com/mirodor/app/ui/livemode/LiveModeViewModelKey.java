package com.mirodor.app.ui.livemode;

import di.ViewModelKeyProvider;

import dagger.internal.Preconditions;

public final class LiveModeViewModelKey implements ViewModelKeyProvider {

  public static String viewModelKey() {
    // The name is a constant string, so this null check never fires.
    return Preconditions.checkNotNullFromProvides(LiveModeViewModelName.viewModelClassName());
  }
}
