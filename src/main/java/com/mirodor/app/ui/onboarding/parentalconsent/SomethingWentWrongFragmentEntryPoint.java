/*
 * Declares the hook that BaseSomethingWentWrongFragment calls on its component to inject itself.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

public interface SomethingWentWrongFragmentEntryPoint {
  void injectSomethingWentWrongFragment(SomethingWentWrongFragment fragment);
}
