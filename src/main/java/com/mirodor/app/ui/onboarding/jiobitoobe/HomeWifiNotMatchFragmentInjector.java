/*
 * Declares one method, inject, taking the HomeWifiNotMatchFragment to act on.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

public interface HomeWifiNotMatchFragmentInjector {
  void inject(HomeWifiNotMatchFragment fragment);
}
