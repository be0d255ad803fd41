// Stand-in for com.google.firebase.auth.AuthCredential (Firebase Auth, not served): what a provider
// hands to signInWithCredential / linkWithCredential.
package com.google.firebase.auth;

public abstract class AuthCredential {

    AuthCredential() {
    }

    public abstract String getProvider();
}
