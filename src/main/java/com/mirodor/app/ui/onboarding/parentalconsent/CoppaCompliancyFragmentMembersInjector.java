/*
 * Assigns the given FeatureFlagHandler to the fragment's featureFlagHandler field, with no null
 * check.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

import featureflags.FeatureFlagHandler;

public final class CoppaCompliancyFragmentMembersInjector {
  public static void injectViewModelFactory(CoppaCompliancyFragment instance,
      FeatureFlagHandler featureFlagHandler) {
    instance.featureFlagHandler = featureFlagHandler;
  }
}
