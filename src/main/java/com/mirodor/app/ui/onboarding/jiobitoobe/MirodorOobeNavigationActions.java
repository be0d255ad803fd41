package com.mirodor.app.ui.onboarding.jiobitoobe;

import androidx.annotation.NonNull;

import app.nav.directions.PairingFragmentDirections;

/**
 * Both actions pass mirodorSetup through unchanged to the shared PairingFragmentDirections actions.
 */
public class MirodorOobeNavigationActions {
  @NonNull
  public static PairingFragmentDirections.CoppaCompliancyAction actionMirodorSetup(boolean mirodorSetup) {
    return PairingFragmentDirections.coppaCompliancyAction(mirodorSetup);
  }

  @NonNull
  public static PairingFragmentDirections.LocationPermissionAction actionMirodorSetupFallback(boolean mirodorSetup) {
    return PairingFragmentDirections.locationPermissionAction(mirodorSetup);
  }
}
