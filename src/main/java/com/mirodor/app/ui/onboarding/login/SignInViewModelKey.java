package com.mirodor.app.ui.onboarding.login;

import iy.a_2;

import jw.c_2;

final public class SignInViewModelKey implements a_2 {
    /**
     * Derived from SignInViewModelName, so any change to that string changes this key.
     */
    public static String getKey() {
        return c_2.d(SignInViewModelName.getViewModelClassName());
    }
}
