package com.mirodor.app.ui.onboarding.jiobitoobe;

import factories.ViewModelKeyProvider;
import providers.ViewModelKeyResolver;

public final class MirodorOobeViewModelKeyProvider implements ViewModelKeyProvider {
  public static String viewModelKey() {
    // The key is the view model's fully qualified class name string.
    return ViewModelKeyResolver.requireNonNull(MirodorOobeViewModelClassName.viewModelClassName());
  }
}
