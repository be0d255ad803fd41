/*
 * Exposes one action to the error screen. It passes the serial number and error origin straight to
 * ErrorRouter.createErrorState and returns the result unchanged, the same call that
 * ScanBarcodeCameraFragmentDirections offers.
 */
package com.mirodor.app.ui.onboarding.retailer;

import com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragment;

import app.nav.directions.PairingFragmentDirections;
import app.nav.directions.ErrorRouter;

public class SomethingWentWrongDirections {
  public static PairingFragmentDirections.ActionGlobalSomethingWentWrongFragment actionToSomethingWentWrong(String serialNumber,
      SomethingWentWrongFragment.ErrorFrom errorFrom) {
    return ErrorRouter.createErrorState(serialNumber, errorFrom);
  }
}
