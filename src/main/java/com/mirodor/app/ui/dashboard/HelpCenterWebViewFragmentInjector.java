/*
 * The component in HiltHelpCenterWebViewFragment is cast to this type to inject a
 * HelpCenterWebViewFragment.
 */
package com.mirodor.app.ui.dashboard;

import androidx.annotation.NonNull;

public interface HelpCenterWebViewFragmentInjector {
  void injectHelpCenterWebViewFragment(@NonNull HelpCenterWebViewFragment fragment);
}
