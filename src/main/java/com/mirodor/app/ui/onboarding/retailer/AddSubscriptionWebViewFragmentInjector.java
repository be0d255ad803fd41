/*
 * Declares the single method that injects an AddSubscriptionWebViewFragment's dependencies.
 */
package com.mirodor.app.ui.onboarding.retailer;

public interface AddSubscriptionWebViewFragmentInjector {
  void inject(AddSubscriptionWebViewFragment fragment);
}
