/*
 * Parses the fence screen's navigation arguments from a Bundle into a typed, comparable value.
 * tpId is required, and fromFlow defaults to true. Instances come only from fromBundle, which
 * either fills both keys or throws.
 */
package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WifiFenceFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private WifiFenceFragmentArgs() {
    }

    public static WifiFenceFragmentArgs fromBundle(Bundle bundle) {
        WifiFenceFragmentArgs __result = new WifiFenceFragmentArgs();
        // The class loader is set before any read so that parcelable bundle content resolves
        // against this app's classes.
        bundle.setClassLoader(WifiFenceFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("tpId")) {
            __result.arguments.put("tpId", Long.valueOf(bundle.getLong("tpId")));
            if (bundle.containsKey("fromFlow")) {
                __result.arguments.put("fromFlow", Boolean.valueOf(bundle.getBoolean("fromFlow")));
            } else {
                __result.arguments.put("fromFlow", true);
            }
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"tpId\" is missing and does not have an android:defaultValue");
    }

    /**
     * Unboxing cannot hit null, because fromBundle always stores both keys before returning an
     * instance.
     */
    public boolean getFromFlow() {
        return ((Boolean) this.arguments.get("fromFlow")).booleanValue();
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
        WifiFenceFragmentArgs that = (WifiFenceFragmentArgs) object;
        if (this.arguments.containsKey("tpId") != that.arguments.containsKey("tpId") || getTpId() != that.getTpId() || this.arguments.containsKey("fromFlow") != that.arguments.containsKey("fromFlow")) {
            return false;
        }
        if (getFromFlow() != that.getFromFlow()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the long tpId into an int, then combines it with fromFlow. For example, tpId 5
        // with fromFlow true gives (5 + 31) * 31 + 1 = 1117.
        return ((((int) (getTpId() ^ (getTpId() >>> 32))) + 31) * 31) + (getFromFlow() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "WifiFenceFragmentArgs{tpId=" + getTpId() + ", fromFlow=" + getFromFlow() + "}";
    }
}
