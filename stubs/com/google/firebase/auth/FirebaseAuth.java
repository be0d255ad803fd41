// Stand-in for com.google.firebase.auth.FirebaseAuth (Firebase Auth, not served): e-mail/password,
// Google and phone sign-in against the stand-in's in-memory user database (AuthProjectStandIn),
// the current user, password-reset mail, sign-out, and the auth-state and ID-token listeners,
// which are called on the main thread when added and whenever the user or token changes.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    public interface IdTokenListener {
        void onIdTokenChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final List<AuthStateListener> authStateListeners = new CopyOnWriteArrayList<>();
    private final List<IdTokenListener> idTokenListeners = new CopyOnWriteArrayList<>();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        FirebaseUser user = currentUser;
        // A user whose account is gone from the in-memory database reads as signed out here at
        // once, while Firebase keeps returning its cached user until that session is ended.
        if (user != null && AuthProjectStandIn.account(user.getUid()) == null) {
            return null;
        }
        return user;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        try {
            // Every task this stub returns is already complete when the method returns, whereas
            // Firebase completes sign-in tasks later, after the server replies.
            return signedIn(AuthProjectStandIn.signIn(email, password));
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        try {
            return signedIn(AuthProjectStandIn.createUser(email, password));
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        try {
            return signedIn(AuthProjectStandIn.signIn(credential));
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        try {
            AuthProjectStandIn.sendPasswordReset(email);
            return Tasks.forResult(null);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
    }

    public void signOut() {
        if (currentUser != null) {
            currentUser = null;
            notifyAuthStateListeners();
            notifyIdTokenListeners();
        }
    }

    public void addAuthStateListener(AuthStateListener listener) {
        authStateListeners.add(listener);
        onMainThread(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        authStateListeners.remove(listener);
    }

    public void addIdTokenListener(IdTokenListener listener) {
        idTokenListeners.add(listener);
        onMainThread(() -> listener.onIdTokenChanged(this));
    }

    public void removeIdTokenListener(IdTokenListener listener) {
        idTokenListeners.remove(listener);
    }

    private Task<AuthResult> signedIn(AuthProjectStandIn.Account account) {
        FirebaseUser user = new FirebaseUser(this, account.uid);
        boolean changed = !user.equals(currentUser);
        currentUser = user;
        if (changed) {
            notifyAuthStateListeners();
            notifyIdTokenListeners();
        }
        return Tasks.forResult(new FirebaseUser.SignInResult(user));
    }

    void forgetCurrentUser() {
        signOut();
    }

    void notifyAuthStateListeners() {
        for (AuthStateListener listener : authStateListeners) {
            onMainThread(() -> listener.onAuthStateChanged(this));
        }
    }

    void notifyIdTokenListeners() {
        for (IdTokenListener listener : idTokenListeners) {
            onMainThread(() -> listener.onIdTokenChanged(this));
        }
    }

    private static void onMainThread(Runnable runnable) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            runnable.run();
        } else {
            new Handler(main).post(runnable);
        }
    }
}
