/*
 * Returns the fixed class name that LiveModeViewModelKey hands out as the view model's key.
 */
package com.mirodor.app.ui.livemode;

public final class LiveModeViewModelName {
  public static String viewModelClassName() {
    return "com.mirodor.app.ui.livemode.LiveModeViewModel";
  }
}
