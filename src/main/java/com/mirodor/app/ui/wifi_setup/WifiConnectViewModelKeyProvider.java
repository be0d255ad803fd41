package com.mirodor.app.ui.wifi_setup;

import jw.Preconditions;

public final class WifiConnectViewModelKeyProvider implements iy.a_2 {
  /**
   * Returns the connect view model's class name as its key.
   */
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(WifiConnectViewModelKey.viewModelName());
  }
}
