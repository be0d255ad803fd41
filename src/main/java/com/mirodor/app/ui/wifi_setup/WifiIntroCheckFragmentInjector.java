package com.mirodor.app.ui.wifi_setup;

/**
 * Injects the dependencies for WifiIntroCheckFragment.
 */
public interface WifiIntroCheckFragmentInjector {
  /**
   * Injects the dependencies for WifiIntroCheckFragment.
   *
   * @param fragment to inject.
   */
  void injectWifiIntroCheckFragment(WifiIntroCheckFragment fragment);
}
