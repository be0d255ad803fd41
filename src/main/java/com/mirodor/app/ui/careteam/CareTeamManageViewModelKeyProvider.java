/*
 * Supplies the manage view model's class name as its key and fails if that name is null.
 */
package com.mirodor.app.ui.careteam;



import dagger.internal.Preconditions;

public final class CareTeamManageViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(CareTeamManageViewModelNames.viewModelClassName());
  }
}
