/*
 * Implemented by the generated component to fill a LiveModeFragment's injected fields.
 */
package com.mirodor.app.ui.livemode;

public interface LiveModeFragmentInjector {
  void injectLiveModeFragment(LiveModeFragment liveModeFragment);
}
