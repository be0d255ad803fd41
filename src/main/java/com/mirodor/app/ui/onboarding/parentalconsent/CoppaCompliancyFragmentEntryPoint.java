/*
 * Declares the hook that BaseCoppaCompliancyFragment calls on its component to inject itself.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

public interface CoppaCompliancyFragmentEntryPoint {
  void injectCoppaCompliancyFragment(CoppaCompliancyFragment fragment);
}
