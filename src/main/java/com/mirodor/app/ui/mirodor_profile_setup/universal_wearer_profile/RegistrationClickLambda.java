package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import jy.c0_2;

import messaging.HelpLauncher;

import vy.a_2;

import wy.q_2;

/**
 * Opens the Registration help tag. The launcher is read at click time, not when the lambda is
 * built.
 */
final class RegistrationClickLambda extends q_2 implements a_2 {
    final UniversalWearerProfileFragment fragment;

    RegistrationClickLambda(UniversalWearerProfileFragment universalWearerProfileFragment) {
        super(0);
        this.fragment = universalWearerProfileFragment;
    }

    @Override
    public Object invoke() {
        openRegistrationHelp();
        return c0_2.a;
    }

    public final void openRegistrationHelp() {
        this.fragment.getCustomerCareLauncher().openHelpTag(HelpLauncher.HelpTag.Registration);
    }
}
