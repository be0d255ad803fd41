/*
 * Declares the one call BaseCareTeamIntroFragment uses to inject a CareTeamIntroFragment.
 */
package com.mirodor.app.ui.careteam;

public interface CareTeamIntroFragmentInjector {

  void inject(CareTeamIntroFragment fragment);

}
