/*
 * Declares the entry point that Hilt_CareTeamNotificationOOBEFragment calls to inject its
 * fragment.
 */
package com.mirodor.app.ui.onboarding;

public interface CareTeamNotificationOOBEFragmentInjector {
  void inject(CareTeamNotificationOOBEFragment injectedFragment);
}
