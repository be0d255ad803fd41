/*
 * Reads MirodorPairedFragment's navigation arguments from a Bundle into a private map and serves
 * them through typed getters. The private constructor leaves fromBundle as the only factory; it
 * checks isPet before wifiSetupStatus and throws on the first failure. equals, hashCode and
 * toString work on the two stored values.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Typed arguments for MirodorPairedFragment. isPet and a non-null wifiSetupStatus are both
 * required.
 */
public class MirodorPairedFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; values are boxed and read back by unchecked casts in the getters.
   */
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private MirodorPairedFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static MirodorPairedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    MirodorPairedFragmentArgs __result = new MirodorPairedFragmentArgs();
    // Sets this class's loader on the bundle so the Parcelable or Serializable wifiSetupStatus
    // value can be unmarshalled with app classes.
    bundle.setClassLoader(MirodorPairedFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isPet")) {
      boolean isPet;
      isPet = bundle.getBoolean("isPet");
      __result.arguments.put("isPet", isPet);
    } else {
      throw new IllegalArgumentException("Required argument \"isPet\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("wifiSetupStatus")) {
      MirodorPairedFragment.Companion.WifiSetupStatus wifiSetupStatus;
      // The check is on the class, not the value, so it gives the same answer every call; the else
      // branch throws only if WifiSetupStatus implements neither interface.
      if (Parcelable.class.isAssignableFrom(MirodorPairedFragment.Companion.WifiSetupStatus.class) || Serializable.class.isAssignableFrom(MirodorPairedFragment.Companion.WifiSetupStatus.class)) {
        wifiSetupStatus = (MirodorPairedFragment.Companion.WifiSetupStatus) bundle.get("wifiSetupStatus");
      } else {
        throw new UnsupportedOperationException(MirodorPairedFragment.Companion.WifiSetupStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but maps to null is rejected here, so getWifiSetupStatus never
      // returns null for an instance from fromBundle.
      if (wifiSetupStatus == null) {
        throw new IllegalArgumentException("Argument \"wifiSetupStatus\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("wifiSetupStatus", wifiSetupStatus);
    } else {
      throw new IllegalArgumentException("Required argument \"wifiSetupStatus\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean isPet() {
    // Unboxes the stored Boolean; fromBundle always puts isPet, so this never reads a missing key
    // on its instances.
    return (boolean) arguments.get("isPet");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public MirodorPairedFragment.Companion.WifiSetupStatus getWifiSetupStatus() {
    return (MirodorPairedFragment.Companion.WifiSetupStatus) arguments.get("wifiSetupStatus");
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
    MirodorPairedFragmentArgs that = (MirodorPairedFragmentArgs) object;
    if (arguments.containsKey("isPet") != that.arguments.containsKey("isPet")) {
      return false;
    }
    if (isPet() != that.isPet()) {
      return false;
    }
    if (arguments.containsKey("wifiSetupStatus") != that.arguments.containsKey("wifiSetupStatus")) {
      return false;
    }
    // Null-safe comparison through WifiSetupStatus.equals; the null branches are not reached for
    // instances from fromBundle.
    if (getWifiSetupStatus() != null ? !getWifiSetupStatus().equals(that.getWifiSetupStatus()) : that.getWifiSetupStatus() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: isPet true and a status with hash h gives 31*(31*1+1)+h = 992+h.
    result = 31 * result + (isPet() ? 1 : 0);
    result = 31 * result + (getWifiSetupStatus() != null ? getWifiSetupStatus().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MirodorPairedFragmentArgs{"
        + "isPet=" + isPet()
        + ", wifiSetupStatus=" + getWifiSetupStatus()
        + "}";
  }
}
