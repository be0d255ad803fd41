package com.mirodor.app.ui.onboarding.jiobitoobe;

import androidx.annotation.NonNull;

import app.nav.directions.AppDirections;

/**
 * Both actions pass mirodorSetup through unchanged to the shared AppDirections actions.
 */
public class MirodorOobeNavigationActions {
  @NonNull
  public static AppDirections.CoppaCompliancyAction actionMirodorSetup(boolean mirodorSetup) {
    return AppDirections.coppaCompliancyAction(mirodorSetup);
  }

  @NonNull
  public static AppDirections.LocationPermissionAction actionMirodorSetupFallback(boolean mirodorSetup) {
    return AppDirections.locationPermissionAction(mirodorSetup);
  }
}
