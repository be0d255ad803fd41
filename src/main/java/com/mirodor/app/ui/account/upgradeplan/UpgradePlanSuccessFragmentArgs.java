/*
 * Reads two required string arguments, tierId and offerId, from a navigation Bundle, rejecting the
 * bundle if either is missing or null, then compares, hashes and prints them by value. Instances
 * come only from fromBundle, so both getters always return non-null strings.
 */
package com.mirodor.app.ui.account.upgradeplan;

import android.os.Bundle;

import java.util.HashMap;

public class UpgradePlanSuccessFragmentArgs implements androidx.navigation.NavArgs {
    private final HashMap arguments = new HashMap();
    @SuppressWarnings("unchecked")
    private UpgradePlanSuccessFragmentArgs() {
    }

    /**
     * The Bundle from ActionUpgradePlanFragmentToUpgradePlanSuccess.getArguments carries both keys
     * with non-null values, so it passes every check below.
     */
    @SuppressWarnings("unchecked")
    public static UpgradePlanSuccessFragmentArgs fromBundle(Bundle bundle) {
        UpgradePlanSuccessFragmentArgs __result = new UpgradePlanSuccessFragmentArgs();
        // Set before reading so the Bundle unparcels with this class's loader; a null bundle fails
        // here with NullPointerException.
        bundle.setClassLoader(UpgradePlanSuccessFragmentArgs.class.getClassLoader());
        // tierId is checked before offerId, so a bundle lacking both fails naming tierId; a
        // missing key and a key mapped to null fail with different messages.
        if (bundle.containsKey("tierId")) {
            String tierId;
            tierId = bundle.getString("tierId");
            if (tierId == null) {
                throw new IllegalArgumentException("Argument \"tierId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("tierId", tierId);
        } else {
            throw new IllegalArgumentException("Required argument \"tierId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("offerId")) {
            String offerId;
            offerId = bundle.getString("offerId");
            if (offerId == null) {
                throw new IllegalArgumentException("Argument \"offerId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("offerId", offerId);
        } else {
            throw new IllegalArgumentException("Required argument \"offerId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }


    @SuppressWarnings("unchecked")
    public String getOfferId() {
        return (String) arguments.get("offerId");
    }


    @SuppressWarnings("unchecked")
    public String getTierId() {
        return (String) arguments.get("tierId");
    }

    /**
     * Because fromBundle always stores both keys, the containsKey tests always agree, and two
     * instances are equal exactly when both strings match.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        UpgradePlanSuccessFragmentArgs that = (UpgradePlanSuccessFragmentArgs) object;
        if (arguments.containsKey("tierId") != that.arguments.containsKey("tierId")) {
            return false;
        }
        if (getTierId() != null ? !getTierId().equals(that.getTierId()) : that.getTierId() != null) {
            return false;
        }
        if (arguments.containsKey("offerId") != that.arguments.containsKey("offerId")) {
            return false;
        }
        if (getOfferId() != null ? !getOfferId().equals(that.getOfferId()) : that.getOfferId() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        // For tierId "a" and offerId "b": 31*1+97 = 128, then 31*128+98 = 4066, the same for any
        // Args built from those two strings.
        int result = 1;
        result = 31 * result + (getTierId() != null ? getTierId().hashCode() : 0);
        result = 31 * result + (getOfferId() != null ? getOfferId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UpgradePlanSuccessFragmentArgs{" +
                "tierId=" + getTierId() +
                ", offerId=" + getOfferId() +
                "}";
    }
}
