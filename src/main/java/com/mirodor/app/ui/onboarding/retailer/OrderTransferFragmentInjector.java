package com.mirodor.app.ui.onboarding.retailer;

public interface OrderTransferFragmentInjector {
  /**
   * Receives the OrderTransferFragment instance whose dependencies are to be set.
   */
  void injectOrderTransfer(OrderTransferFragment thisOrderTransferFragment);
}
