/*
 * Reads the live-mode screen's navigation arguments from a Bundle into a private map and exposes
 * them through typed getters, value equality and a readable string. fromBundle is the only way to
 * build an instance. It always stores both "deviceId" and "deepLinked", using "" and false when a
 * key is absent, so the getters' casts never meet a missing entry.
 */
package com.mirodor.app.ui.livemode;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LiveModeFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; the boolean is stored boxed and unboxed again by getDeepLinked.
   */
  private final HashMap values = new HashMap();

  private LiveModeFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static LiveModeFragmentArgs fromBundle(Bundle bundle) {
    LiveModeFragmentArgs __result = new LiveModeFragmentArgs();
    // Makes the bundle use this class's loader for any classes it unpacks.
    bundle.setClassLoader(LiveModeFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("deviceId")) {
      String deviceId;
      deviceId = bundle.getString("deviceId");
      // A key that is present but mapped to null is rejected; it does not fall back to the ""
      // default.
      if (deviceId == null) {
        throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("deviceId", deviceId);
    } else {
      __result.values.put("deviceId", "");
    }
    if (bundle.containsKey("deepLinked")) {
      boolean deepLinked;
      deepLinked = bundle.getBoolean("deepLinked");
      __result.values.put("deepLinked", deepLinked);
    } else {
      __result.values.put("deepLinked", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getDeepLinked() {
    return (boolean) values.get("deepLinked");
  }

  @SuppressWarnings("unchecked")
  public String getDeviceId() {
    return (String) values.get("deviceId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    LiveModeFragmentArgs that = (LiveModeFragmentArgs) object;
    if (values.containsKey("deviceId") != that.values.containsKey("deviceId")) {
      return false;
    }
    if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
      return false;
    }
    if (values.containsKey("deepLinked") != that.values.containsKey("deepLinked")) {
      return false;
    }
    if (getDeepLinked() != that.getDeepLinked()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: deviceId "" (hash 0) with deepLinked true gives 31*1+0 = 31, then 31*31+1 = 962.
    result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
    result = 31 * result + (getDeepLinked() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LiveModeFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + ", deepLinked=" + getDeepLinked()
        + "}";
  }
}
