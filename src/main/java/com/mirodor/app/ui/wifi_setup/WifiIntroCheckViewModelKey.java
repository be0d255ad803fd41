/*
 * Holds the fully qualified WifiIntroCheckViewModel class name as its key string.
 */
package com.mirodor.app.ui.wifi_setup;

public final class WifiIntroCheckViewModelKey {
  public static String viewModelName() {
    return "com.mirodor.app.ui.wifi_setup.WifiIntroCheckViewModel";
  }
}
