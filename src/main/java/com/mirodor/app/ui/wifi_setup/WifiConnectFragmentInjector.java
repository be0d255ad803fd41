/*
 * Declares the one injection hook that fills a WifiConnectFragment's dependencies.
 */
package com.mirodor.app.ui.wifi_setup;

public interface WifiConnectFragmentInjector {
  void inject(WifiConnectFragment fragment);
}
