/*
 * Reads the fence intro screen's navigation arguments from a Bundle. tpId is required, while
 * isSetup and fromFlow both default to false when absent. fromFlow defaults to true in
 * WifiFenceFragmentArgs, so the same missing key yields opposite values on the two screens.
 * Instances come only from fromBundle, so every getter finds its key.
 */
package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WifiFenceIntroFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private WifiFenceIntroFragmentArgs() {
    }

    public static WifiFenceIntroFragmentArgs fromBundle(Bundle bundle) {
        WifiFenceIntroFragmentArgs __result = new WifiFenceIntroFragmentArgs();
        // The class loader is set before any read so that parcelable values resolve against this
        // app's classes.
        bundle.setClassLoader(WifiFenceIntroFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("tpId")) {
            __result.arguments.put("tpId", Long.valueOf(bundle.getLong("tpId")));
            if (bundle.containsKey("isSetup")) {
                __result.arguments.put("isSetup", Boolean.valueOf(bundle.getBoolean("isSetup")));
            } else {
                __result.arguments.put("isSetup", false);
            }
            if (bundle.containsKey("fromFlow")) {
                __result.arguments.put("fromFlow", Boolean.valueOf(bundle.getBoolean("fromFlow")));
            } else {
                __result.arguments.put("fromFlow", false);
            }
            return __result;
        }
        // Reached only when tpId is missing; the optional flags never cause a throw.
        throw new IllegalArgumentException("Required argument \"tpId\" is missing and does not have an android:defaultValue");
    }

    public boolean isFromFlow() {
        return ((Boolean) this.arguments.get("fromFlow")).booleanValue();
    }

    public boolean isSetup() {
        return ((Boolean) this.arguments.get("isSetup")).booleanValue();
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
        WifiFenceIntroFragmentArgs that = (WifiFenceIntroFragmentArgs) object;
        // Compares key presence and value for tpId, then isSetup, then fromFlow, returning false
        // at the first difference.
        if (this.arguments.containsKey("tpId") != that.arguments.containsKey("tpId") || getTpId() != that.getTpId() || this.arguments.containsKey("isSetup") != that.arguments.containsKey("isSetup")) {
            return false;
        }
        if (isSetup() != that.isSetup()) {
            return false;
        }
        if (this.arguments.containsKey("fromFlow") != that.arguments.containsKey("fromFlow")) {
            return false;
        }
        if (isFromFlow() != that.isFromFlow()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Chains the folded tpId, isSetup and fromFlow with factor 31. For example, tpId 5,
        // isSetup true and fromFlow false give ((5 + 31) * 31 + 1) * 31 + 0 = 34627.
        return (((((int) (getTpId() ^ (getTpId() >>> 32))) + 31) * 31 + (isSetup() ? 1 : 0)) * 31) + (isFromFlow() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "WifiFenceIntroFragmentArgs{tpId=" + getTpId() + ", isSetup=" + isSetup() + ", fromFlow=" + isFromFlow() + "}";
    }
}
