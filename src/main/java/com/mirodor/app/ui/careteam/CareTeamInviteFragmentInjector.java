/*
 * Declares the one method a component uses to inject a CareTeamInviteFragment.
 */
package com.mirodor.app.ui.careteam;

public interface CareTeamInviteFragmentInjector {
  void inject(CareTeamInviteFragment fragment);
}
