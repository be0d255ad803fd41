/*
 * Declares the injection entry point that fills in a sign-in fragment.
 */
package com.mirodor.app.ui.onboarding.login;

public interface SignInFragmentInjector {
    void inject(SignInFragment signInFragment);
}
