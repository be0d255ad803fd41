package com.mirodor.app.ui.onboarding.jiobitoobe;

import com.mirodor.app.ui.dashboard.ViewModelKeyProvider;
import resolvers.ViewModelKeyResolver;

public final class MirodorOobeViewModelKeyProvider implements ViewModelKeyProvider {
  public static String viewModelKey() {
    // The key is the view model's fully qualified class name string.
    return ViewModelKeyResolver.requireNonNull(MirodorOobeViewModelClassName.viewModelClassName());
  }
}
