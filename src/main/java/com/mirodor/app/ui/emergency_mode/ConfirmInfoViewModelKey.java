package com.mirodor.app.ui.emergency_mode;

public final class ConfirmInfoViewModelKey implements iy.a_2
{
    /**
     * The key is built from the name above, so the two change together.
     */
    public static String provide() {
        return jw.c_2.d(ConfirmInfoViewModelName.className());
    }
}
