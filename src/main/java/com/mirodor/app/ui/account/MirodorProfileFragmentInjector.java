package com.mirodor.app.ui.account;

/**
 * Takes one MirodorProfileFragment and sets its injected members.
 */
public interface MirodorProfileFragmentInjector {
  void injectMembers(MirodorProfileFragment instance);
}
