/*
 * Parses the start screen's navigation arguments from a Bundle into a value object backed by a
 * map. tpIdToSetup is optional and mirodorSetup is required. Instances come only from fromBundle,
 * so both getters always find a boxed value.
 */
package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WifiStartFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private WifiStartFragmentArgs() {
    }

    /**
     * tpIdToSetup defaults to -1 when absent. mirodorSetup is required, and a bundle without it
     * throws IllegalArgumentException even though tpIdToSetup was already read.
     */
    public static WifiStartFragmentArgs fromBundle(Bundle bundle) {
        WifiStartFragmentArgs __result = new WifiStartFragmentArgs();
        // The class loader is set first so that parcelable bundle content resolves against this
        // class's loader.
        bundle.setClassLoader(WifiStartFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("tpIdToSetup")) {
            __result.arguments.put("tpIdToSetup", Long.valueOf(bundle.getLong("tpIdToSetup")));
        } else {
            // With this default, a missing id is indistinguishable from an explicit -1 in the
            // bundle, for both the getter and equals.
            __result.arguments.put("tpIdToSetup", -1L);
        }
        if (bundle.containsKey("mirodorSetup")) {
            __result.arguments.put("mirodorSetup", Boolean.valueOf(bundle.getBoolean("mirodorSetup")));
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"mirodorSetup\" is missing and does not have an android:defaultValue");
    }

    public boolean isMirodorSetup() {
        return ((Boolean) this.arguments.get("mirodorSetup")).booleanValue();
    }

    public long getTpIdToSetup() {
        return ((Long) this.arguments.get("tpIdToSetup")).longValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        WifiStartFragmentArgs that = (WifiStartFragmentArgs) object;
        // Both instances always hold both keys, so the presence checks never differ. Equality
        // compares tpIdToSetup, then mirodorSetup.
        if (this.arguments.containsKey("tpIdToSetup") != that.arguments.containsKey("tpIdToSetup") || getTpIdToSetup() != that.getTpIdToSetup() || this.arguments.containsKey("mirodorSetup") != that.arguments.containsKey("mirodorSetup")) {
            return false;
        }
        if (isMirodorSetup() != that.isMirodorSetup()) {
            return false;
        }
        return true;
    }

    /**
     * For example, tpIdToSetup 7 with mirodorSetup false hashes to (7 + 31) * 31 = 1178.
     */
    @Override
    public int hashCode() {
        // With the default -1, the XOR of its halves truncates to 0, so the hash is 31 * 31 = 961,
        // or 962 when mirodorSetup is true.
        return ((((int) (getTpIdToSetup() ^ (getTpIdToSetup() >>> 32))) + 31) * 31) + (isMirodorSetup() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "WifiStartFragmentArgs{tpIdToSetup=" + getTpIdToSetup() + ", mirodorSetup=" + isMirodorSetup() + "}";
    }
}
