// Part of the stand-in for Firebase Auth (not served): the in-memory user database that the real
// service keeps on its servers. FirebaseAuth, FirebaseUser and PhoneAuthProvider work on it; the
// backend stand-in (stubs/stubserver) asks it who an ID token belongs to, as a backend asks Firebase
// to verify a token, and changes a user's e-mail, as a backend does through Firebase. Tokens are
// random strings it remembers; it makes no key and signs nothing.
// The "SMS" and "e-mail" Firebase would send land in its outboxes, where a test or the start command
// reads them as a user reads the message. A Google ID token it checks with the Google sign-in
// stand-in (GoogleAccountsStandIn), as Firebase checks it with Google.
package com.google.firebase.auth;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class AuthProjectStandIn {

    /** Lifetime of an ID token, as Firebase's (one hour). */
    static final long TOKEN_LIFETIME_MS = 60L * 60L * 1000L;

    static final class Account {
        final String uid;
        String email;
        String password;
        String phoneNumber;
        String displayName;
        /** The Google account's id once the user signs in with Google. */
        String googleId;
        boolean disabled;

        Account(String uid) {
            this.uid = uid;
        }
    }

    private static final class Token {
        final String uid;
        final long expiresAtMs;

        Token(String uid, long expiresAtMs) {
            this.uid = uid;
            this.expiresAtMs = expiresAtMs;
        }
    }

    private static final class Verification {
        final String phoneNumber;
        final String code;

        Verification(String phoneNumber, String code) {
            this.phoneNumber = phoneNumber;
            this.code = code;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, Account> ACCOUNTS = new HashMap<>();
    private static final Map<String, Token> TOKENS = new HashMap<>();
    private static final Map<String, Verification> VERIFICATIONS = new HashMap<>();
    private static final Map<String, String> SMS_OUTBOX = new HashMap<>();
    private static final Map<String, String> RESET_OUTBOX = new HashMap<>();
    private static final Map<String, String> RESET_CODES = new HashMap<>();

    private AuthProjectStandIn() {
    }

    // ---- for the backend stand-in, tests and the start command

    /** The uid an unexpired ID token was issued to, or null. */
    public static synchronized String verifyIdToken(String idToken) {
        if (idToken == null) {
            return null;
        }
        Token token = TOKENS.get(idToken);
        if (token == null || token.expiresAtMs < System.currentTimeMillis()) {
            return null;
        }
        Account account = ACCOUNTS.get(token.uid);
        return account == null || account.disabled ? null : token.uid;
    }

    /** Disables a user, as a backend does when the account's deletion is requested. */
    public static synchronized void disableUser(String uid) {
        Account account = ACCOUNTS.get(uid);
        if (account != null) {
            account.disabled = true;
        }
        TOKENS.values().removeIf(t -> t.uid.equals(uid));
    }

    /** Changes a user's sign-in e-mail, as a backend does once the user has confirmed the new address. */
    public static synchronized void updateEmail(String uid, String email) {
        Account account = ACCOUNTS.get(uid);
        if (account != null) {
            account.email = email;
        }
    }

    /** The last verification code "sent by SMS" to this number, or null. */
    public static synchronized String lastSmsCode(String phoneNumber) {
        return SMS_OUTBOX.get(phoneNumber);
    }

    /** The last password-reset code "sent by e-mail" to this address, or null. */
    public static synchronized String lastPasswordResetCode(String email) {
        return RESET_OUTBOX.get(normalize(email));
    }

    /** What the link in the reset e-mail does: sets the new password once per code. */
    public static synchronized boolean confirmPasswordReset(String code, String newPassword) {
        String uid = RESET_CODES.remove(code);
        Account account = uid == null ? null : ACCOUNTS.get(uid);
        if (account == null || newPassword == null || newPassword.length() < 6) {
            return false;
        }
        account.password = newPassword;
        TOKENS.values().removeIf(t -> t.uid.equals(uid));
        return true;
    }

    /** Forgets every user, token and message (between tests). */
    public static synchronized void reset() {
        ACCOUNTS.clear();
        TOKENS.clear();
        VERIFICATIONS.clear();
        SMS_OUTBOX.clear();
        RESET_OUTBOX.clear();
        RESET_CODES.clear();
        FirebaseAuth.getInstance().forgetCurrentUser();
    }

    // ---- for the SDK classes of this package

    static String normalize(String email) {
        return email == null ? null : email.trim().toLowerCase();
    }

    static synchronized Account account(String uid) {
        return ACCOUNTS.get(uid);
    }

    private static Account byEmail(String email) {
        String wanted = normalize(email);
        for (Account account : ACCOUNTS.values()) {
            if (wanted != null && wanted.equals(normalize(account.email))) {
                return account;
            }
        }
        return null;
    }

    private static void checkEmailAndPassword(String email, String password) throws FirebaseAuthException {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL", "The email address is badly formatted.");
        }
        if (password == null || password.length() < 6) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_WEAK_PASSWORD", "The given password is invalid. [ Password should be at least 6 characters ]");
        }
    }

    static synchronized Account createUser(String email, String password) throws FirebaseAuthException {
        checkEmailAndPassword(email, password);
        if (byEmail(email) != null) {
            throw new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
        }
        Account account = new Account(newUid());
        account.email = email.trim();
        account.password = password;
        ACCOUNTS.put(account.uid, account);
        return account;
    }

    static synchronized Account signIn(String email, String password) throws FirebaseAuthException {
        Account account = byEmail(email);
        if (account == null) {
            throw new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        if (account.disabled) {
            throw new FirebaseAuthInvalidUserException("ERROR_USER_DISABLED", "The user account has been disabled by an administrator.");
        }
        if (account.password == null || !account.password.equals(password)) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.");
        }
        return account;
    }

    static synchronized Account signIn(AuthCredential credential) throws FirebaseAuthException {
        if (credential instanceof EmailAuthProvider.EmailCredential) {
            EmailAuthProvider.EmailCredential email = (EmailAuthProvider.EmailCredential) credential;
            return signIn(email.email, email.password);
        }
        if (credential instanceof GoogleAuthProvider.GoogleCredential) {
            String[] google = checkGoogleCredential((GoogleAuthProvider.GoogleCredential) credential);
            for (Account account : ACCOUNTS.values()) {
                if (google[0].equals(account.googleId)) {
                    return checkEnabled(account);
                }
            }
            // A first Google sign-in makes the user with the Google account's e-mail and name.
            Account account = new Account(newUid());
            account.googleId = google[0];
            account.email = byEmail(google[1]) == null ? google[1] : null;
            account.displayName = google[2];
            ACCOUNTS.put(account.uid, account);
            return account;
        }
        if (credential instanceof PhoneAuthCredential) {
            String phoneNumber = checkPhoneCredential((PhoneAuthCredential) credential);
            for (Account account : ACCOUNTS.values()) {
                if (phoneNumber.equals(account.phoneNumber)) {
                    return checkEnabled(account);
                }
            }
            Account account = new Account(newUid());
            account.phoneNumber = phoneNumber;
            ACCOUNTS.put(account.uid, account);
            return account;
        }
        throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.");
    }

    /** Google's answer for the credential's ID token (id, e-mail, name), as Firebase asks Google. */
    private static String[] checkGoogleCredential(GoogleAuthProvider.GoogleCredential credential) throws FirebaseAuthException {
        String[] google = com.google.android.gms.auth.api.signin.GoogleAccountsStandIn.verifyIdToken(credential.idToken);
        if (google == null) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.");
        }
        return google;
    }

    private static Account checkEnabled(Account account) throws FirebaseAuthException {
        if (account.disabled) {
            throw new FirebaseAuthInvalidUserException("ERROR_USER_DISABLED", "The user account has been disabled by an administrator.");
        }
        return account;
    }

    static synchronized void link(String uid, AuthCredential credential) throws FirebaseAuthException {
        Account account = ACCOUNTS.get(uid);
        if (account == null || account.disabled) {
            throw new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        if (credential instanceof PhoneAuthCredential) {
            String phoneNumber = checkPhoneCredential((PhoneAuthCredential) credential);
            for (Account other : ACCOUNTS.values()) {
                if (other != account && phoneNumber.equals(other.phoneNumber)) {
                    throw new FirebaseAuthUserCollisionException("ERROR_CREDENTIAL_ALREADY_IN_USE", "This credential is already associated with a different user account.");
                }
            }
            account.phoneNumber = phoneNumber;
        } else if (credential instanceof EmailAuthProvider.EmailCredential) {
            EmailAuthProvider.EmailCredential email = (EmailAuthProvider.EmailCredential) credential;
            checkEmailAndPassword(email.email, email.password);
            Account other = byEmail(email.email);
            if (other != null && other != account) {
                throw new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.");
            }
            account.email = email.email.trim();
            account.password = email.password;
        } else if (credential instanceof GoogleAuthProvider.GoogleCredential) {
            account.googleId = checkGoogleCredential((GoogleAuthProvider.GoogleCredential) credential)[0];
        } else {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.");
        }
    }

    static synchronized String startPhoneVerification(String phoneNumber) throws FirebaseAuthException {
        if (phoneNumber == null || !phoneNumber.matches("\\+[1-9][0-9]{6,14}")) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect.");
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        VERIFICATIONS.put(verificationId, new Verification(phoneNumber, code));
        SMS_OUTBOX.put(phoneNumber, code);
        return verificationId;
    }

    private static String checkPhoneCredential(PhoneAuthCredential credential) throws FirebaseAuthException {
        Verification verification = VERIFICATIONS.get(credential.verificationId);
        if (verification == null) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_ID", "The verification ID used to create the phone auth credential is invalid.");
        }
        if (!verification.code.equals(credential.smsCode)) {
            throw new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE", "The sms verification code used to create the phone auth credential is invalid.");
        }
        VERIFICATIONS.remove(credential.verificationId);
        return verification.phoneNumber;
    }

    static synchronized void sendPasswordReset(String email) throws FirebaseAuthException {
        Account account = byEmail(email);
        if (account == null) {
            throw new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted.");
        }
        String code = UUID.randomUUID().toString();
        RESET_CODES.put(code, account.uid);
        RESET_OUTBOX.put(normalize(email), code);
    }

    /** The unexpired token of this user, or a new one when there is none or a refresh is forced. */
    static synchronized GetTokenResult token(String uid, boolean forceRefresh, boolean[] changed) throws FirebaseAuthException {
        Account account = ACCOUNTS.get(uid);
        if (account == null || account.disabled) {
            throw new FirebaseAuthInvalidUserException("ERROR_USER_TOKEN_EXPIRED", "The user's credential is no longer valid. The user must sign in again.");
        }
        long now = System.currentTimeMillis();
        if (!forceRefresh) {
            for (Map.Entry<String, Token> entry : TOKENS.entrySet()) {
                if (entry.getValue().uid.equals(uid) && entry.getValue().expiresAtMs > now) {
                    return new GetTokenResult(entry.getKey(), entry.getValue().expiresAtMs / 1000L);
                }
            }
        }
        List<String> old = new ArrayList<>();
        for (Map.Entry<String, Token> entry : TOKENS.entrySet()) {
            if (entry.getValue().uid.equals(uid)) {
                old.add(entry.getKey());
            }
        }
        // An earlier token stays valid until it expires, as Firebase's do.
        if (old.size() > 4) {
            TOKENS.remove(old.get(0));
        }
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        StringBuilder token = new StringBuilder("idt_");
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        Token issued = new Token(uid, now + TOKEN_LIFETIME_MS);
        TOKENS.put(token.toString(), issued);
        changed[0] = true;
        return new GetTokenResult(token.toString(), issued.expiresAtMs / 1000L);
    }

    private static String newUid() {
        String uid;
        do {
            uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
        } while (ACCOUNTS.containsKey(uid));
        return uid;
    }
}
