/*
 * Declares the injection entry point that fills in a password reset fragment.
 */
package com.mirodor.app.ui.onboarding.login;

public interface PasswordResetFragmentInjector {
    void inject(PasswordResetFragment passwordResetFragment);
}
