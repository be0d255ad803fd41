package com.mirodor.app.ui.account;

public final class EditOtherProfileViewKey implements iy.a_2 {

    /**
     * Derived only from EditOtherProfileViewName.getName(), so the two change together.
     */
    public static String getKey() {
        return jw.c_2.d(EditOtherProfileViewName.getName());
    }
}
