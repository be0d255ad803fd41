package com.mirodor.app.ui.account;

import messaging.HelpLauncher;

/**
 * Writes the fragment's injected field directly; the field must stay non-private.
 */
public final class EditEmailFragmentFieldSetters {
  public static void injectCustomerCareLauncher(EditEmailFragment instance, HelpLauncher customerCareLauncher) {
    instance.customerCareLauncher = customerCareLauncher;
  }
}
