// Stand-in for com.google.firebase.ktx.Firebase (Firebase common KTX, not served by the registry): the
// receiver object of the Firebase.* extension properties.
package com.google.firebase.ktx;

public final class Firebase {

    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
