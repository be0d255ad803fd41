/*
 * Static setter that puts a FirebaseAuth into the public field of an AccountProfileAddPicFragment
 * during field injection.
 */
package com.mirodor.app.ui.onboarding;

import com.google.firebase.auth.FirebaseAuth;

/**
 * Injector for com.mirodor.app.ui.onboarding.AccountProfileAddPicFragment.
 */
public final class AccountProfileAddPicFieldInjector {
    public static void injectFirebaseAuth(
    AccountProfileAddPicFragment comMirodorAppUiOnboardingAccountProfileAddPicFragment,
    FirebaseAuth firebaseAuth) {
        comMirodorAppUiOnboardingAccountProfileAddPicFragment.firebaseAuth = firebaseAuth;
    }
}
