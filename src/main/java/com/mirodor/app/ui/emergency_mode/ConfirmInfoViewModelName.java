/*
 * Holds the fully qualified ConfirmInfoViewModel class name as a constant.
 */
package com.mirodor.app.ui.emergency_mode;

public final class ConfirmInfoViewModelName
{
    public static String className() {
        return "com.mirodor.app.ui.emergency_mode.ConfirmInfoViewModel";
    }
}
