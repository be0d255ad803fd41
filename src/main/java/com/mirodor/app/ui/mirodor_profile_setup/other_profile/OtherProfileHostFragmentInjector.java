/*
 * Assigns the help launcher dependency straight into the host fragment's public field, with no
 * null check.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

import messaging.HelpLauncher;

public final class OtherProfileHostFragmentInjector {

  public static void injectCustomerCareLauncher(OtherProfileHostFragment instance,
      HelpLauncher customerCareLauncher) {
    instance.customerCareLauncher = customerCareLauncher;
  }
}
