package com.mirodor.app.ui.onboarding.jiobitoobe;

import androidx.annotation.NonNull;

public final class MirodorOobeViewModelClassName {
  @NonNull
  public static String viewModelClassName() {
    // A string literal, so renaming MirodorOobeViewModel does not update this value.
    return "com.mirodor.app.ui.onboarding.jiobitoobe.MirodorOobeViewModel";
  }
}
