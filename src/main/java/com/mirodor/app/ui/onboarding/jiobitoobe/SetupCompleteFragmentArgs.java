/*
 * Builds SetupCompleteFragment's arguments from a Bundle and serves them through typed getters
 * backed by a private map. fromBundle, the only way to obtain an instance, requires both isPet and
 * deviceId keys and throws IllegalArgumentException naming the first one missing; equals, hashCode
 * and toString operate on those two values.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SetupCompleteFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private SetupCompleteFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static SetupCompleteFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SetupCompleteFragmentArgs __result = new SetupCompleteFragmentArgs();
    bundle.setClassLoader(SetupCompleteFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isPet")) {
      boolean isPet;
      isPet = bundle.getBoolean("isPet");
      __result.arguments.put("isPet", isPet);
    } else {
      throw new IllegalArgumentException("Required argument \"isPet\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("deviceId")) {
      String deviceId;
      // getString gives null when deviceId maps to null or to a non-String, and that null is kept,
      // hence getDeviceId is Nullable.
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
  public boolean isPet() {
    // Unboxes a value fromBundle always stores, so no null unboxing occurs for its instances.
    return (boolean) arguments.get("isPet");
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
    SetupCompleteFragmentArgs that = (SetupCompleteFragmentArgs) object;
    // These containsKey checks always agree for instances from fromBundle, since both keys are
    // always stored.
    if (arguments.containsKey("isPet") != that.arguments.containsKey("isPet")) {
      return false;
    }
    if (isPet() != that.isPet()) {
      return false;
    }
    if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
      return false;
    }
    if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: isPet false and deviceId null give 31*(31*1+0)+0 = 961.
    result = 31 * result + (isPet() ? 1 : 0);
    result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SetupCompleteFragmentArgs{"
        + "isPet=" + isPet()
        + ", deviceId=" + getDeviceId()
        + "}";
  }
}
