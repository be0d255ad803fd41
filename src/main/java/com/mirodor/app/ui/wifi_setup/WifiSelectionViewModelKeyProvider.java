/*
 * Returns WifiSelectionViewModelKey.viewModelName() to callers after passing it through
 * jw.Preconditions.checkNotNullFromProvides.
 */
package com.mirodor.app.ui.wifi_setup;

import jw.Preconditions;

public final class WifiSelectionViewModelKeyProvider implements iy.a_2 {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(WifiSelectionViewModelKey.viewModelName());
  }
}
