/*
 * Assigns a HelpLauncher to an EditUniversalWearerProfileFragment's customerCareLauncher field,
 * replacing any earlier value without a null check.
 */
package com.mirodor.app.ui.account;

import messaging.HelpLauncher;

public final class EditUniversalWearerProfileFragmentFieldSetters {
  public static void injectDependency(EditUniversalWearerProfileFragment instance,
      HelpLauncher customerCareLauncher) {
    instance.customerCareLauncher = customerCareLauncher;
  }
}
