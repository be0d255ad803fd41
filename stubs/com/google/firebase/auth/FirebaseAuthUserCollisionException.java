// Stand-in for com.google.firebase.auth.FirebaseAuthUserCollisionException (Firebase Auth, not
// served): the e-mail, phone number or provider account already belongs to another user.
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {

    public FirebaseAuthUserCollisionException(String code, String message) {
        super(code, message);
    }
}
