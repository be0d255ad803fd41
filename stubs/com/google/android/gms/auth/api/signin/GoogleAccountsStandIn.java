// Stand-in for the Google account picker of Google Play services and Google's sign-in service (not
// on this machine; the rest of play-services-auth is the real library): the phone's Google accounts,
// kept in memory. The sign-in intent GoogleSignInClient makes starts Play services' picker; here a
// test or the start command answers it with the account the user picks (pick), as the picker's
// result intent, carrying a new ID token. verifyIdToken is Google's token check, which Firebase Auth
// makes (the Firebase Auth stand-in, AuthProjectStandIn, asks it). Tokens are random strings it
// remembers; it makes no key and signs nothing.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public final class GoogleAccountsStandIn {

    /** Lifetime of a Google ID token (one hour). */
    private static final long TOKEN_LIFETIME_S = 60L * 60L;

    private static final class Account {
        final String id;
        final String email;
        final String displayName;

        Account(String id, String email, String displayName) {
            this.id = id;
            this.email = email;
            this.displayName = displayName;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, Account> ACCOUNTS = new HashMap<>();
    private static final Map<String, Account> TOKENS = new HashMap<>();
    private static final Map<String, Long> EXPIRY = new HashMap<>();

    private GoogleAccountsStandIn() {
    }

    /** Adds a Google account to the phone, as the system's account settings do; returns its Google id. */
    public static synchronized String addAccount(String email, String displayName) {
        Account account = new Account(String.valueOf(100000000000000000L + RANDOM.nextInt(Integer.MAX_VALUE)), email, displayName);
        ACCOUNTS.put(email.trim().toLowerCase(), account);
        return account.id;
    }

    /** The picker's result intent when the user picks this account of the phone. */
    public static synchronized Intent pick(String email) {
        Account picked = ACCOUNTS.get(email.trim().toLowerCase());
        if (picked == null) {
            throw new IllegalArgumentException("no Google account " + email + " on this phone");
        }
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder("gid_");
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        long expiresAt = System.currentTimeMillis() / 1000L + TOKEN_LIFETIME_S;
        TOKENS.put(token.toString(), picked);
        EXPIRY.put(token.toString(), expiresAt);
        GoogleSignInAccount account = GoogleSignInAccount.zaa(picked.id, token.toString(), picked.email, picked.displayName,
                null, null, null, expiresAt, picked.id,
                new HashSet<>(Arrays.asList(new Scope("openid"), new Scope("email"), new Scope("profile"))));
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    /** Google's check of an ID token: the id, e-mail and name of its account while it is unexpired, else null. */
    public static synchronized String[] verifyIdToken(String idToken) {
        Account account = idToken == null ? null : TOKENS.get(idToken);
        if (account == null || EXPIRY.get(idToken) < System.currentTimeMillis() / 1000L) {
            return null;
        }
        return new String[] {account.id, account.email, account.displayName};
    }

    /** Forgets every account and token (between tests). */
    public static synchronized void reset() {
        ACCOUNTS.clear();
        TOKENS.clear();
        EXPIRY.clear();
    }
}
