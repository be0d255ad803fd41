/*
 * Static setters that assign UpgradePlanFragment's injected fields directly, with no null check;
 * injectSession stores the HelpLauncher in customerCareLauncher, and injectFirebaseAuth stores the
 * FirebaseAuth.
 */
package com.mirodor.app.ui.account.upgradeplan;

import com.google.firebase.auth.FirebaseAuth;

import messaging.HelpLauncher;

public final class UpgradePlanFragmentInjections {
    public static void injectSession(UpgradePlanFragment fragment,
                                     HelpLauncher launcher) {
        fragment.customerCareLauncher = launcher;
    }

    public static void injectFirebaseAuth(UpgradePlanFragment fragment,
                                          FirebaseAuth firebaseAuth) {
        fragment.firebaseAuth = firebaseAuth;
    }
}
