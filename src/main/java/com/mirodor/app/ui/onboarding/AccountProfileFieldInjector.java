/*
 * Static setters used during field injection of an AccountProfileFragment. One writes the
 * FeatureFlagHandler and the other writes the FirebaseAuth directly into the fragment's public
 * fields. The fragment's getters throw if either field is read before these run.
 */
package com.mirodor.app.ui.onboarding;

import com.google.firebase.auth.FirebaseAuth;

import featureflags.FeatureFlagHandler;

/**
 * Injector for com.mirodor.app.ui.onboarding.AccountProfileFragment.
 */
public final class AccountProfileFieldInjector {
    public static void injectFeatureFlagHandler(
    AccountProfileFragment comMirodorAppUiOnboardingAccountProfileFragment,
    FeatureFlagHandler featureFlagHandler) {
        comMirodorAppUiOnboardingAccountProfileFragment.featureFlagHandler = featureFlagHandler;
    }
    
    public static void injectFirebaseAuth(
    AccountProfileFragment comMirodorAppUiOnboardingAccountProfileFragment,
    FirebaseAuth firebaseAuth) {
        comMirodorAppUiOnboardingAccountProfileFragment.firebaseAuth = firebaseAuth;
    }
}
