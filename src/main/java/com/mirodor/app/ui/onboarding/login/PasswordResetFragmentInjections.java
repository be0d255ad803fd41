/*
 * Assigns the FirebaseAuth instance directly to the password reset fragment's field so dependency
 * injection can fill it.
 */
package com.mirodor.app.ui.onboarding.login;

import com.google.firebase.auth.FirebaseAuth;

public final class PasswordResetFragmentInjections {
    public static void injectFirebaseAuth(PasswordResetFragment fragment, FirebaseAuth firebaseAuth) {
        fragment.firebaseAuth = firebaseAuth;
    }
}
