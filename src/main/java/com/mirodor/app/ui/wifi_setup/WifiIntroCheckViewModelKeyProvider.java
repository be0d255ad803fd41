/*
 * Returns the WifiIntroCheckViewModel key after dagger's checkNotNullFromProvides, which passes
 * this non-null literal back unchanged.
 */
package com.mirodor.app.ui.wifi_setup;

import dagger.internal.Preconditions;

public final class WifiIntroCheckViewModelKeyProvider {
  public static String viewModelKey() {
    return Preconditions.checkNotNullFromProvides(WifiIntroCheckViewModelKey.viewModelName());
  }
}
