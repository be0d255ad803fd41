package com.mirodor.app.ui.careteam;

import iy.a_2;

import jw.c_2;

/**
 * Builds the view model key from the name string in CareTeamManageViewModelNames, so the two must
 * change together.
 */
public final class CareTeamManageViewModelKeyProvider implements a_2 {
  public static String viewModelKey() {
    return c_2.d(CareTeamManageViewModelNames.viewModelClassName());
  }
}
