/*
 * Sets the fragment's authHandler field directly to the passed instance, with no null check and no
 * other work.
 */
package com.mirodor.app.ui.onboarding.retailer;

import app.auth.AuthHandler;

public final class ActivatingServiceFragmentFieldInjector {
  public static void injectActivatingServiceDependency(ActivatingServiceFragment activatingServiceFragment,
      AuthHandler authHandler) {
    activatingServiceFragment.authHandler = authHandler;
  }
}
