/*
 * Holds the two navigation arguments of an activation screen, read from a Bundle by fromBundle and
 * kept in a private map keyed by argument name. The constructor is private, so fromBundle is the
 * only way to get an instance. It throws IllegalArgumentException when either key is absent, and
 * also when name is present but null; avatarUrl may be null. equals, hashCode and toString all
 * read through the getters, so they agree on the same two values.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import android.os.Bundle;

import java.util.HashMap;

public class ActivationFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Map from argument name to value; the getters cast entries back to String, and a key that was
     * never stored reads as null.
     */
    private final HashMap values = new HashMap<>();

    private ActivationFragmentArgs() {
    }

    public static ActivationFragmentArgs fromBundle(Bundle bundle) {
        ActivationFragmentArgs __result = new ActivationFragmentArgs();
        // The Bundle's class loader is set to this app's loader before any value is read out of
        // it.
        bundle.setClassLoader(ActivationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("avatarUrl")) {
            String avatarUrl;
            avatarUrl = bundle.getString("avatarUrl");
            __result.values.put("avatarUrl", avatarUrl);
        } else {
            throw new IllegalArgumentException("Required argument \"avatarUrl\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("name")) {
            String name;
            name = bundle.getString("name");
            if (name == null) {
                throw new IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.");
            } else {
                __result.values.put("name", name);
            }
        } else {
            throw new IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public String getAvatarUrl() {
        return (String) values.get("avatarUrl");
    }

    public String getName() {
        return (String) values.get("name");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActivationFragmentArgs that = (ActivationFragmentArgs) object;
        if (values.containsKey("avatarUrl") != that.values.containsKey("avatarUrl")) {
            return false;
        }
        // Null-aware comparison: two null avatar URLs count as equal, but a null and a non-null do
        // not.
        if (getAvatarUrl() != null ? !getAvatarUrl().equals(that.getAvatarUrl()) : that.getAvatarUrl() != null) {
            return false;
        }
        if (values.containsKey("name") != that.values.containsKey("name")) {
            return false;
        }
        if (getName() != null ? !getName().equals(that.getName()) : that.getName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Each field is folded in with multiplier 31, and a null field adds 0; with both values
        // null the result is 31 * (31 * 1 + 0) + 0 = 961.
        __result = 31 * __result + (getAvatarUrl() != null ? getAvatarUrl().hashCode() : 0);
        __result = 31 * __result + (getName() != null ? getName().hashCode() : 0);
        return __result;
    }

    @Override
    public String toString() {
        return "ActivationFragmentArgs{"
                + "avatarUrl=" + getAvatarUrl()
                + ", name=" + getName()
                + "}";
    }
}
