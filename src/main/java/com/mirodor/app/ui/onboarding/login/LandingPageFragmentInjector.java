/*
 * Declares the call that fills a LandingPageFragment's injected members.
 */
package com.mirodor.app.ui.onboarding.login;

public interface LandingPageFragmentInjector {
    void injectLandingPageFragment(LandingPageFragment landingPageFragment);
}
