/*
 * Reads the single required tpId argument for the selection screen from a Bundle, throwing
 * IllegalArgumentException when it is absent.
 */
package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WifiSelectionFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private WifiSelectionFragmentArgs() {
    }

    public static WifiSelectionFragmentArgs fromBundle(Bundle bundle) {
        WifiSelectionFragmentArgs __result = new WifiSelectionFragmentArgs();
        // The class loader is set before any read so that parcelable bundle content resolves
        // against this app's classes.
        bundle.setClassLoader(WifiSelectionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("tpId")) {
            __result.arguments.put("tpId", Long.valueOf(bundle.getLong("tpId")));
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"tpId\" is missing and does not have an android:defaultValue");
    }

    public long getTpId() {
        return ((Long) this.arguments.get("tpId")).longValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WifiSelectionFragmentArgs that = (WifiSelectionFragmentArgs) object;
        // Every instance comes from fromBundle, so both always hold tpId and the presence check
        // never differs. Equality is therefore tpId equality.
        if (this.arguments.containsKey("tpId") != that.arguments.containsKey("tpId") || getTpId() != that.getTpId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Adds 31 to the folded tpId. For example, tpId 5 gives 36, and tpId 2^32 folds to 1 and
        // gives 32.
        return 31 + ((int) (getTpId() ^ (getTpId() >>> 32)));
    }

    @Override
    public String toString() {
        return "WifiSelectionFragmentArgs{tpId=" + getTpId() + "}";
    }
}
