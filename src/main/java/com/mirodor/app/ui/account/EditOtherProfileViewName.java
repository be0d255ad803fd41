/*
 * Returns a fixed, fully qualified view-model class name that EditOtherProfileViewKey supplies.
 */
package com.mirodor.app.ui.account;

public final class EditOtherProfileViewName {

    public static String getName() {
        return "com.mirodor.app.ui.account.EditOtherProfileViewModel";
    }
}
