/*
 * Assigns a HelpLauncher to a MirodorPairingErrorFragment's customerCareLauncher field directly,
 * with no null check.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import messaging.HelpLauncher;

public final class MirodorPairingErrorFragmentFieldInjector {
  public static void injectCustomerCareLauncher(MirodorPairingErrorFragment instance,
      HelpLauncher customerCareLauncherField) {
    instance.customerCareLauncher = customerCareLauncherField;
  }
}
