// Stand-in for com.google.firebase.auth.FirebaseAuthException (Firebase Auth, not served): a sign-in
// failure with its ERROR_* code.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {

    private final String errorCode;

    public FirebaseAuthException(String code, String message) {
        super(message);
        this.errorCode = code;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
