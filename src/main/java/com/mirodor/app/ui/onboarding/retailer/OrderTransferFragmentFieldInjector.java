package com.mirodor.app.ui.onboarding.retailer;

import messaging.HelpLauncher;

public final class OrderTransferFragmentFieldInjector {
  public static void injectOrderTransferDependency(OrderTransferFragment orderTransferFragment,
      HelpLauncher customerCareLauncher) {
    // Writes the field directly, overwriting any earlier value. A null is stored unchanged.
    orderTransferFragment.customerCareLauncher = customerCareLauncher;
  }
}
