/*
 * Declares the single call that supplies a tile-redirect fragment's dependencies.
 */
package com.mirodor.app.ui.onboarding.retailer;

public interface TileRedirectFragmentInjector {
  void injectTileRedirect(TileRedirectFragment thisTileRedirectFragment);
}
