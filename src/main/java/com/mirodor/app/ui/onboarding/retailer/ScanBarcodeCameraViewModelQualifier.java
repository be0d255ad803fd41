/*
 * Supplies the view model class name as a string, through a static method and through
 * Provider.get, which delegates to it. The Dagger non-null check cannot fail on this constant.
 */
package com.mirodor.app.ui.onboarding.retailer;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ScanBarcodeCameraViewModelQualifier implements Provider<String> {
  public static String getScanBarcodeCameraViewModelKey() {
    return Preconditions.checkNotNullFromProvides(ScanBarcodeCameraViewModelClassName.getScanBarcodeCameraViewModelName());
  }

    @Override
    public String get() {
        return getScanBarcodeCameraViewModelKey();
    }
}
