package com.mirodor.app.ui.account;

import messaging.HelpLauncher;

/**
 * Writes the fragment's injected field directly; the field must stay non-private.
 */
public final class EditPhoneNumberFragmentFieldSetters {
  public static void injectCustomerCareLauncher(EditPhoneNumberFragment instance, HelpLauncher customerCareLauncher) {
    instance.customerCareLauncher = customerCareLauncher;
  }
}
