package com.mirodor.app.ui.onboarding.login;

import iy.a_2;

import jw.c_2;

final public class AccountRegistrationViewModelKey implements a_2 {
    /**
     * Derived from AccountRegistrationViewModelName, so any change to that string changes this
     * key.
     */
    public static String getKey() {
        return c_2.d(AccountRegistrationViewModelName.getViewModelClassName());
    }
}
