package com.mirodor.app.ui.dashboard;

import androidx.annotation.NonNull;

/**
 * Derived from the class-name string, so renaming the view model changes this key.
 */
public final class HelpCenterWebViewViewModelKey implements iy.a_2 {
  @NonNull
  public static String getKey() {
    return jw.c_2.d(HelpCenterWebViewViewModelClass.getClassName());
  }
}
