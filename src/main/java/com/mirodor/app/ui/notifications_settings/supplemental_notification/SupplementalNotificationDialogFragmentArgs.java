/*
 * Parses and holds the navigation arguments of the supplemental-notification dialog, which carry
 * one required, non-null String named "ownerId". fromBundle is the only way to build an instance.
 * Equality, hashing and toString all depend on that single value.
 */
package com.mirodor.app.ui.notifications_settings.supplemental_notification;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SupplementalNotificationDialogFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private SupplementalNotificationDialogFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static SupplementalNotificationDialogFragmentArgs fromBundle(Bundle bundle) {
        SupplementalNotificationDialogFragmentArgs __result = new SupplementalNotificationDialogFragmentArgs();
        // Sets the class loader before any value is read from the bundle.
        bundle.setClassLoader(SupplementalNotificationDialogFragmentArgs.class.getClassLoader());
        // A missing key and a null value are both rejected with IllegalArgumentException, so
        // getOwnerId never returns null on a parsed instance.
        if (bundle.containsKey("ownerId")) {
            String ownerId;
            ownerId = bundle.getString("ownerId");
            if (ownerId == null) {
                throw new IllegalArgumentException("Argument \"ownerId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("ownerId", ownerId);
        } else {
            throw new IllegalArgumentException("Required argument \"ownerId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getOwnerId() {
        return (String) arguments.get("ownerId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SupplementalNotificationDialogFragmentArgs that = (SupplementalNotificationDialogFragmentArgs) object;
        // Instances differ if only one of them holds the key. After that check, the values are
        // compared null-safely.
        if (arguments.containsKey("ownerId") != that.arguments.containsKey("ownerId")) {
            return false;
        }
        if (getOwnerId() != null ? !getOwnerId().equals(that.getOwnerId()) : that.getOwnerId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1 and mixes in the value's hash, or 0 when null. For example, ownerId "a"
        // gives 31 * 1 + 97 = 128.
        result = 31 * result + (getOwnerId() != null ? getOwnerId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SupplementalNotificationDialogFragmentArgs{"
                + "ownerId=" + getOwnerId()
                + "}";
    }
}
