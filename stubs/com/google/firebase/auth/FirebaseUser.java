// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth, not served): the signed-in user,
// read from the stand-in's in-memory user database (AuthProjectStandIn).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {

    private final FirebaseAuth auth;
    private final String uid;

    FirebaseUser(FirebaseAuth auth, String uid) {
        this.auth = auth;
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        AuthProjectStandIn.Account account = AuthProjectStandIn.account(uid);
        return account == null ? null : account.email;
    }

    public String getPhoneNumber() {
        AuthProjectStandIn.Account account = AuthProjectStandIn.account(uid);
        return account == null ? null : account.phoneNumber;
    }

    public String getDisplayName() {
        AuthProjectStandIn.Account account = AuthProjectStandIn.account(uid);
        return account == null ? null : account.displayName;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        boolean[] changed = new boolean[1];
        try {
            GetTokenResult result = AuthProjectStandIn.token(uid, forceRefresh, changed);
            if (changed[0]) {
                auth.notifyIdTokenListeners();
            }
            return Tasks.forResult(result);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        try {
            AuthProjectStandIn.link(uid, credential);
            return Tasks.forResult(new SignInResult(this));
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FirebaseUser && ((FirebaseUser) other).uid.equals(uid);
    }

    @Override
    public int hashCode() {
        return uid.hashCode();
    }

    static final class SignInResult implements AuthResult {
        private final FirebaseUser user;

        SignInResult(FirebaseUser user) {
            this.user = user;
        }

        @Override
        public FirebaseUser getUser() {
            return user;
        }
    }
}
