package com.mirodor.app.ui.account;

public final class EditAccountProfileViewKey implements iy.a_2 {

    /**
     * Derived only from EditAccountProfileViewName.getName(), so the two change together.
     */
    public static String getKey() {
        return jw.c_2.d(EditAccountProfileViewName.getName());
    }
}
