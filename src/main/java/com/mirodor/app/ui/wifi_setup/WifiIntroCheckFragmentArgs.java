/*
 * Parses and holds the navigation arguments of the Wi-Fi intro check screen. fromBundle reads two
 * required values, tpId and isHomeTp, and rejects a Bundle missing either; the getters then return
 * what was parsed. equals, hashCode and toString compare and print the same two values.
 */
package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("all")
public class WifiIntroCheckFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private WifiIntroCheckFragmentArgs() {
    }

    /**
     * Fails with IllegalArgumentException on the first required key that is missing, checking tpId
     * before isHomeTp; a Bundle with both keys always yields a full instance.
     */
    public static WifiIntroCheckFragmentArgs fromBundle(Bundle bundle) {
        WifiIntroCheckFragmentArgs __result = new WifiIntroCheckFragmentArgs();
        // Sets the class loader before any read, as the Bundle may need it to unpack its values.
        bundle.setClassLoader(WifiIntroCheckFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("tpId")) {
            long tpId = bundle.getLong("tpId");
            __result.arguments.put("tpId", tpId);
        } else {
            throw new IllegalArgumentException("Required argument \"tpId\" is missing and does not have an android:defaultValue");
        }

        if (bundle.containsKey("isHomeTp")) {
            boolean isHomeTp = bundle.getBoolean("isHomeTp");
            __result.arguments.put("isHomeTp", isHomeTp);
        } else {
            throw new IllegalArgumentException("Required argument \"isHomeTp\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    public long getTpId() {
        // Safe to unbox here because fromBundle never returns without storing tpId.
        return (Long)this.arguments.get("tpId");
    }

    public boolean isHomeTp() {
        return (Boolean)this.arguments.get("isHomeTp");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            WifiIntroCheckFragmentArgs that = (WifiIntroCheckFragmentArgs)object;
            // Key presence is checked before value; both keys are always present after fromBundle,
            // so in practice the values decide.
            if (this.arguments.containsKey("tpId") != that.arguments.containsKey("tpId")) {
                return false;
            } else if (this.getTpId() != that.getTpId()) {
                return false;
            } else if (this.arguments.containsKey("isHomeTp") != that.arguments.containsKey("isHomeTp")) {
                return false;
            } else {
                return this.isHomeTp() == that.isHomeTp();
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit tpId into 32 bits by XOR of its halves. Example: tpId 3 and isHomeTp
        // true give 31 + 3 = 34, then 34 × 31 + 1 = 1055.
        int hash = 31 * result + (int)(this.getTpId() ^ this.getTpId() >>> 32);
        hash = 31 * hash + (this.isHomeTp() ? 1 : 0);
        return hash;
    }

    @Override
    public String toString() {
        return "WifiIntroCheckFragmentArgs{tpId=" + this.getTpId() + ", isHomeTp=" + this.isHomeTp() + "}";
    }
}
