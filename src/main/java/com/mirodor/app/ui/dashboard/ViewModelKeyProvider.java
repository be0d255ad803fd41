package com.mirodor.app.ui.dashboard;

import androidx.annotation.NonNull;

/**
 * The key comes from the emergency-mode view model's class name, not from this class.
 */
public final class ViewModelKeyProvider implements iy.a_2 {
  @NonNull
  public static String getKey() {
    return jw.c_2.d(EmergencyModeViewModelKt.getEmergencyModeViewModelClassName());
  }
}
