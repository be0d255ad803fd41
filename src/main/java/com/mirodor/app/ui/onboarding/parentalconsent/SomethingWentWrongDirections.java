/*
 * Returns PairingFragmentDirections' global setup-manager action, carrying the given iccid
 * unchanged.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

import app.nav.directions.PairingFragmentDirections;

public class SomethingWentWrongDirections {

  public static PairingFragmentDirections.ActionGlobalSetupManagerFragment actionToSomethingWentWrong(String iccid) {
    return PairingFragmentDirections.actionGlobalSetupManagerFragment(iccid);
  }
}
