/*
 * Declares the single call that supplies an activating-service fragment's dependencies.
 */
package com.mirodor.app.ui.onboarding.retailer;

public interface ActivatingServiceFragmentInjector {
  void injectActivatingService(ActivatingServiceFragment thisActivatingServiceFragment);
}
