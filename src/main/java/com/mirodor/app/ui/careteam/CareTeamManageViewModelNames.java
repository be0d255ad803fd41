/*
 * Returns CareTeamManageViewModel's fully qualified name as a fixed string, which does not follow
 * a rename of that class.
 */
package com.mirodor.app.ui.careteam;

public final class CareTeamManageViewModelNames {
  public static String viewModelClassName() {
    return "com.mirodor.app.ui.careteam.CareTeamManageViewModel";
  }
}
