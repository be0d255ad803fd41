/*
 * Click callback that opens customer care help for the Registration topic through the fragment's
 * HelpLauncher.
 */
package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import kotlin.Unit;

import messaging.HelpLauncher;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class RegistrationClickLambda extends Lambda implements Function0 {
    final UniversalWearerProfileFragment fragment;

    RegistrationClickLambda(UniversalWearerProfileFragment universalWearerProfileFragment) {
        super(0);
        this.fragment = universalWearerProfileFragment;
    }

    @Override
    public Object invoke() {
        openRegistrationHelp();
        return Unit.INSTANCE;
    }

    public final void openRegistrationHelp() {
        // getCustomerCareLauncher throws while the launcher is unset, so a click before it is
        // assigned fails here.
        this.fragment.getCustomerCareLauncher().open(HelpLauncher.HelpTag.Registration);
    }
}
