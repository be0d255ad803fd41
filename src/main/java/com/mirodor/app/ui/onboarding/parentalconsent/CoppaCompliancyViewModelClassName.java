/*
 * Returns the CoppaCompliancyViewModel class name as a fixed string.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

public final class CoppaCompliancyViewModelClassName {
  public static String getClassName() {
    return "com.mirodor.app.ui.onboarding.parentalconsent.CoppaCompliancyViewModel";
  }
}
