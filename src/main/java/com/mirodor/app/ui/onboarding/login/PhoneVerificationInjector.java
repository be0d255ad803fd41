/*
 * Declares the call that fills a PhoneVerificationFragment's injected members.
 */
package com.mirodor.app.ui.onboarding.login;

public interface PhoneVerificationInjector {
    void injectPhoneVerificationFragment(PhoneVerificationFragment phoneVerificationFragment);
}
