package com.mirodor.app.ui.wifi_setup;

/**
 * Returns the fully qualified class name of the start-screen view model as a fixed string.
 */
public final class WifiStartViewModelNames {
  public static String getViewModelClassName() {
    return "com.mirodor.app.ui.wifi_setup.WifiStartFragmentViewModel";
  }
}
