/*
 * Static setters that fill the dependency fields of an EditAccountProfileFragment, one field for
 * each of the five methods. Each one assigns the passed value, replacing any earlier one without a
 * null check. The parameter names do not match their declared types, so go by the types.
 */
package com.mirodor.app.ui.account;

import com.google.firebase.auth.FirebaseAuth;

import app.repository.UserAccountRepository;
import app.settings.AppPreferences;
import com.mirodor.app.ui.settings.EditAccountProfileFragment;

import dispatchers.DispatcherProvider;
import featureflags.FeatureFlagHandler;

/**
 * Holds no state, and the fragment sees a value only after the matching setter has run.
 */
public final class EditAccountProfileFieldInjector {
    public static void injectAnalytics(EditAccountProfileFragment instance, DispatcherProvider analyticsTracker) {
        instance.dispatcherProvider = analyticsTracker;
    }

    public static void injectPreferences(EditAccountProfileFragment instance, FeatureFlagHandler accountRepository) {
        instance.featureFlagHandler = accountRepository;
    }

    public static void injectFirebaseAuth(EditAccountProfileFragment instance, FirebaseAuth firebaseAuth) {
        instance.firebaseAuth = firebaseAuth;
    }

    public static void injectCsService(EditAccountProfileFragment instance, UserAccountRepository pictureUploader) {
        instance.mUserAccountRepository = pictureUploader;
    }

    public static void injectCtService(EditAccountProfileFragment instance, AppPreferences navigationHelper) {
        instance.sharedPrefsStorage = navigationHelper;
    }
}
