// Stand-in for com.google.firebase.FirebaseException (firebase-common, not served): the base of the
// Firebase SDK's checked failures, carrying only a message.
package com.google.firebase;

public class FirebaseException extends Exception {

    public FirebaseException(String message) {
        super(message);
    }

    public FirebaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
