/*
 * Declares the one injection entry point that fills in an account registration fragment.
 */
package com.mirodor.app.ui.onboarding.login;

public interface AccountRegistrationFragmentInjector {
    void inject(AccountRegistrationFragment accountRegistrationFragment);
}
