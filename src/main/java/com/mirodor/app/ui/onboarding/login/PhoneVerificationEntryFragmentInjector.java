/*
 * Declares the injection entry point for the phone verification entry fragment.
 */
package com.mirodor.app.ui.onboarding.login;

public interface PhoneVerificationEntryFragmentInjector {
    void inject(PhoneVerificationEntryFragment phoneVerificationFragment);
}
