package com.mirodor.app.ui.careteam;

public interface CareTeamManageFragmentInjector {

  /**
   * Takes a CareTeamManageFragment to be injected.
   */
  void inject(CareTeamManageFragment fragment);

}
