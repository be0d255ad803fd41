/*
 * Declares the single method that injects an OrderTransferVerifyFragment's dependencies.
 */
package com.mirodor.app.ui.onboarding.retailer;

public interface OrderTransferVerifyFragmentInjector {
  void inject(OrderTransferVerifyFragment fragment);
}
