/*
 * Assigns the auth handler straight to the fragment's field, so dependency injection can supply it
 * without a constructor argument.
 */
package com.mirodor.app.ui.onboarding.login;

import app.auth.AuthHandler;

public final class AccountRegistrationFragmentInjections {
    public static void injectFactory(AccountRegistrationFragment fragment, AuthHandler factory) {
        fragment.authHandler = factory;
    }
}
