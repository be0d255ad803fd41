/*
 * Setters that dependency injection calls to fill the sign-in fragment's analytics handler, auth
 * handler, help launcher and FirebaseAuth fields, each assigning one field directly.
 */
package com.mirodor.app.ui.onboarding.login;

import com.google.firebase.auth.FirebaseAuth;

import analytics.AnalyticsHandler;

import app.auth.AuthHandler;

import messaging.HelpLauncher;

public final class SignInFragmentInjections {
    /**
     * Assigns the analytics handler field.
     */
    public static void injectSessionManager(
        SignInFragment factory, AnalyticsHandler analyticsHandler) {
        factory.analyticsHandler = analyticsHandler;
    }
    public static void injectFactory(
        SignInFragment factory, AuthHandler authHandler) {
        factory.authHandler = authHandler;
    }
    /**
     * Stores the help launcher in the customerCareLauncher field.
     */
    public static void injectAuthHelper(
        SignInFragment factory, HelpLauncher helpLauncher) {
        factory.customerCareLauncher = helpLauncher;
    }
    public static void injectFirebaseAuth(
        SignInFragment factory, FirebaseAuth auth) {
        factory.firebaseAuth = auth;
    }

}
