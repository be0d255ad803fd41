/*
 * Assigns dependencies straight into OtherProfileSelectUseCaseFragment's fields, one static method
 * per field: the Moshi instance and the feature flag handler, with no null checks or validation.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

import com.squareup.moshi.Moshi;

import featureflags.FeatureFlagHandler;

public final class OtherProfileSelectUseCaseFragmentInjector {

  public static void injectMoshi(OtherProfileSelectUseCaseFragment instance, Moshi moshi) {
    instance.moshi = moshi;
  }

  public static void injectFeatureFlagHandler(OtherProfileSelectUseCaseFragment instance,
      FeatureFlagHandler featureFlagHandler) {
    instance.featureFlagHandler = featureFlagHandler;
  }
}
