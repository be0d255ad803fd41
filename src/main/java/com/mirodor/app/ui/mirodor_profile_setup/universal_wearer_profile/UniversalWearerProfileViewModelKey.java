package com.mirodor.app.ui.mirodor_profile_setup.universal_wearer_profile;

import iy.a_2;

import jw.c_2;

public final class UniversalWearerProfileViewModelKey implements a_2 {
    public static String getViewModelKey() {
        // Derived from the class name literal, so the key changes whenever that string does.
        return c_2.d(ViewModelClassName.getViewModelClassName());
    }
}
