// Stand-in for com.google.firebase.auth.FirebaseUser (Firebase Auth, not served): the signed-in user,
// read from the stand-in's in-memory user database (AuthProjectStandIn).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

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

    /** The providers the account signs in with: "password" and, once linked, "google.com". */
    public List<? extends UserInfo> getProviderData() {
        List<UserInfo> providers = new ArrayList<>();
        AuthProjectStandIn.Account account = AuthProjectStandIn.account(uid);
        if (account != null && account.password != null) {
            // Only password and Google links are listed here, while Firebase also lists a "phone"
            // entry for accounts verified by phone.
            providers.add(new ProviderInfo("password", uid));
        }
        if (account != null && account.googleId != null) {
            providers.add(new ProviderInfo("google.com", uid));
        }
        return providers;
    }

    /** The profile photo of the account; the stand-in's accounts carry none, as e-mail accounts. */
    public android.net.Uri getPhotoUrl() {
        return null;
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

    static final class ProviderInfo implements UserInfo {
        private final String providerId;
        private final String uid;

        ProviderInfo(String providerId, String uid) {
            this.providerId = providerId;
            // Each entry carries the Firebase uid here, whereas Firebase gives each provider entry
            // the id known to that provider.
            this.uid = uid;
        }

        @Override
        public String getProviderId() {
            return providerId;
        }

        @Override
        public String getUid() {
            return uid;
        }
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
