/*
 * Gives this package two static shortcuts onto PairingFragmentDirections: actionMirodorSetup
 * yields its ActionGlobalCoppaCompliancy action and actionMirodorSetupFallback its
 * ActionGlobalLocationPermissionFragment action, so callers here need not name
 * PairingFragmentDirections themselves.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import androidx.annotation.NonNull;

import app.nav.directions.PairingFragmentDirections;

/**
 * Both actions pass mirodorSetup through unchanged to the shared PairingFragmentDirections actions.
 */
public class MirodorOobeNavigationActions {
  @NonNull
  public static PairingFragmentDirections.ActionGlobalCoppaCompliancy actionMirodorSetup(boolean mirodorSetup) {
    return PairingFragmentDirections.actionGlobalCoppaCompliancy(mirodorSetup);
  }

  @NonNull
  public static PairingFragmentDirections.ActionGlobalLocationPermissionFragment actionMirodorSetupFallback(boolean mirodorSetup) {
    return PairingFragmentDirections.actionGlobalLocationPermissionFragment(mirodorSetup);
  }
}
