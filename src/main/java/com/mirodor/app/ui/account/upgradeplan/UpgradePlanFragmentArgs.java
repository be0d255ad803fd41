/*
 * Reads two optional string arguments, offerId and currentId, from a navigation Bundle into a
 * private map, then compares, hashes and prints them by value. Only fromBundle creates instances,
 * and it always stores both keys.
 */
package com.mirodor.app.ui.account.upgradeplan;

import android.os.Bundle;

import java.util.HashMap;

public class UpgradePlanFragmentArgs implements androidx.navigation.NavArgs {
    private final HashMap arguments = new HashMap();
    @SuppressWarnings("unchecked")
    private UpgradePlanFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    public static UpgradePlanFragmentArgs fromBundle(Bundle bundle) {
        UpgradePlanFragmentArgs __result = new UpgradePlanFragmentArgs();
        // Set before any read so the Bundle unparcels with this class's loader; a null bundle
        // fails here with NullPointerException.
        bundle.setClassLoader(UpgradePlanFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("offerId")) {
            String offerId;
            offerId = bundle.getString("offerId");
            __result.arguments.put("offerId", offerId);
        } else {
            // A missing key stores the four-letter string "null", not a null reference, while a
            // key present with a null value stores null; the getter returns "null" or null
            // respectively.
            __result.arguments.put("offerId", "null");
        }
        if (bundle.containsKey("currentId")) {
            String currentId;
            currentId = bundle.getString("currentId");
            __result.arguments.put("currentId", currentId);
        } else {
            __result.arguments.put("currentId", "null");
        }
        return __result;
    }


    @SuppressWarnings("unchecked")
    public String getCurrentId() {
        return (String) arguments.get("currentId");
    }


    @SuppressWarnings("unchecked")
    public String getOfferId() {
        return (String) arguments.get("offerId");
    }

    /**
     * Equality is by value, with null equal only to null: a bundle lacking offerId gives "null"
     * and one mapping offerId to null gives null, so those two Args differ even though toString
     * prints offerId=null for both.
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
        UpgradePlanFragmentArgs that = (UpgradePlanFragmentArgs) object;
        if (arguments.containsKey("offerId") != that.arguments.containsKey("offerId")) {
            return false;
        }
        if (getOfferId() != null ? !getOfferId().equals(that.getOfferId()) : that.getOfferId() != null) {
            return false;
        }
        if (arguments.containsKey("currentId") != that.arguments.containsKey("currentId")) {
            return false;
        }
        if (getCurrentId() != null ? !getCurrentId().equals(that.getCurrentId()) : that.getCurrentId() != null) {
            return false;
        }
        return true;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int hashCode() {
        // Computes 31*(31*1 + h(offerId)) + h(currentId), where null counts as 0; with both values
        // null the result is 31*31 = 961.
        int result = 1;
        result = 31 * result + (getOfferId() != null ? getOfferId().hashCode() : 0);
        result = 31 * result + (getCurrentId() != null ? getCurrentId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UpgradePlanFragmentArgs{" +
                "offerId=" + getOfferId() +
                ", currentId=" + getCurrentId() +
                "}";
    }
}
