/*
 * Supplies the CoppaCompliancyViewModel class name as a key, failing with an exception on null.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;


import dagger.internal.Preconditions;

public final class CoppaCompliancyViewModelKey {
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(CoppaCompliancyViewModelClassName.getClassName());
  }
}
