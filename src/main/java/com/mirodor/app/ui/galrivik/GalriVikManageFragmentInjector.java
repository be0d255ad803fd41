/*
 * Contract for supplying dependencies to an existing GalriVikManageFragment instance.
 */
package com.mirodor.app.ui.galrivik;

public interface GalriVikManageFragmentInjector {
  void inject(GalriVikManageFragment fragment);
}
