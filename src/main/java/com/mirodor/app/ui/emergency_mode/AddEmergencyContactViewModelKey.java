package com.mirodor.app.ui.emergency_mode;

public final class AddEmergencyContactViewModelKey implements iy.a_2 {

    public static String getKey() {
        // The key is derived from the class-name string in AddEmergencyContactViewModelName.
        return jw.c_2.d(AddEmergencyContactViewModelName.getClassName());
    }
}
