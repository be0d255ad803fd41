/*
 * Contract for setting the injected members of one EditUniversalWearerProfileFragment.
 */
package com.mirodor.app.ui.account;

public interface EditUniversalWearerProfileFragmentInjector {
  void injectMembers(EditUniversalWearerProfileFragment instance);
}
