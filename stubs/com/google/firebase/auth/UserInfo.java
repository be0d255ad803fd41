// Stand-in for com.google.firebase.auth.UserInfo (Firebase Auth, not served): one sign-in provider
// linked to a user, as FirebaseUser.getProviderData() lists them.
package com.google.firebase.auth;

public interface UserInfo {

    String getProviderId();

    String getUid();
}
