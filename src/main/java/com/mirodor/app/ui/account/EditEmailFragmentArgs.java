/*
 * Parses the email edit screen's navigation arguments from a Bundle. fromBundle is the only way to
 * build one, and it either stores a non-null "from" string or throws, so getFrom on a built object
 * returns that string. The value sits in a private map keyed by argument name. equals, hashCode
 * and toString all read it through getFrom, so two instances are equal exactly when their "from"
 * strings are.
 */
package com.mirodor.app.ui.account;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Reads "from" (the screen that opened this one) from a Bundle. The value must be present and
 * non-null.
 */
public class EditEmailFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private EditEmailFragmentArgs() {
    }

    public static EditEmailFragmentArgs fromBundle(Bundle bundle) {
        EditEmailFragmentArgs __result = new EditEmailFragmentArgs();
        // The class loader is set before any read so the bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(EditEmailFragmentArgs.class.getClassLoader());
        // A missing key and a present null value are distinct cases; both throw
        // IllegalArgumentException, each with its own message.
        if (bundle.containsKey("from")) {
            String from = bundle.getString("from");
            if (from == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("from", from);
        } else {
            throw new IllegalArgumentException("Required argument \"from\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getFrom() {
        return (String) values.get("from");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EditEmailFragmentArgs that = (EditEmailFragmentArgs) object;
        return getFrom() != null ? getFrom().equals(that.getFrom()) : that.getFrom() == null;
    }

    @Override
    public int hashCode() {
        // Example: from = "a" gives 31 + 97 = 128. The null branch would give 31, but fromBundle
        // never stores null.
        return 31 + (getFrom() != null ? getFrom().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "EditEmailFragmentArgs{from=" + getFrom() + "}";
    }
}
