package com.mirodor.app.ui.wifi_setup;

import jw.Preconditions;

public final class WifiIntroCheckViewModelKeyProvider implements iy.a_2 {
  /**
   * Returns the intro-check view model's class name as its key.
   */
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(WifiIntroCheckViewModelKey.viewModelName());
  }
}
