/*
 * Turns a Bundle into MirodorSetupManagerFragment's arguments, held in a private map with deviceId
 * as the only key. fromBundle is the sole factory and throws IllegalArgumentException when the key
 * is absent; equals, hashCode and toString use the stored value.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MirodorSetupManagerFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private MirodorSetupManagerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MirodorSetupManagerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MirodorSetupManagerFragmentArgs __result = new MirodorSetupManagerFragmentArgs();
    bundle.setClassLoader(MirodorSetupManagerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("deviceId")) {
      String deviceId;
      // A present key with a null or non-String value comes back as null from getString and is
      // stored, so getDeviceId may return null.
      deviceId = bundle.getString("deviceId");
      __result.arguments.put("deviceId", deviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDeviceId() {
    return (String) arguments.get("deviceId");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MirodorSetupManagerFragmentArgs that = (MirodorSetupManagerFragmentArgs) object;
    if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
      return false;
    }
    // Two null deviceIds compare equal; otherwise String.equals decides.
    if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: a null deviceId gives 31*1+0 = 31; otherwise 31 plus the string's hash, with int
    // wraparound.
    result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MirodorSetupManagerFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + "}";
  }
}
