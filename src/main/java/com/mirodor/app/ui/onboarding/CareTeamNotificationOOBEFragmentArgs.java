/*
 * Rebuilds the three string arguments this onboarding destination receives from a Bundle and
 * exposes them through typed getters. The constructor is private, so fromBundle is the only way to
 * get an instance. It copies each key into the private map, and the getters, equals, hashCode and
 * toString all read that map. A bundle missing any of the three keys is rejected with
 * IllegalArgumentException.
 */
package com.mirodor.app.ui.onboarding;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CareTeamNotificationOOBEFragmentArgs implements NavArgs {
  /**
   * Keyed by the bundle key names; the map is raw, so each getter casts its value back to String.
   */
  private final HashMap arguments = new HashMap();

  private CareTeamNotificationOOBEFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static CareTeamNotificationOOBEFragmentArgs fromBundle(Bundle bundle) {
    CareTeamNotificationOOBEFragmentArgs __result = new CareTeamNotificationOOBEFragmentArgs();
    // Sets this class's loader on the bundle before any read, so values unparcelled from it can
    // resolve the app's classes.
    bundle.setClassLoader(CareTeamNotificationOOBEFragmentArgs.class.getClassLoader());
    // deviceId must be both present and non-null. Either failure throws before the other keys are
    // read, so a bad deviceId is reported first.
    if (bundle.containsKey("deviceId")) {
      String deviceId;
      deviceId = bundle.getString("deviceId");
      if (deviceId == null) {
        throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("deviceId", deviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("careTeamName")) {
      String careTeamName;
      careTeamName = bundle.getString("careTeamName");
      // Unlike deviceId, a present key holding null is accepted and stored as null, so
      // getCareTeamName may return null.
      __result.arguments.put("careTeamName", careTeamName);
    } else {
      throw new IllegalArgumentException("Required argument \"careTeamName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("careTeamBitName")) {
      String careTeamBitName;
      careTeamBitName = bundle.getString("careTeamBitName");
      // Same rule as careTeamName: the key is required, but a null value passes through.
      __result.arguments.put("careTeamBitName", careTeamBitName);
    } else {
      throw new IllegalArgumentException("Required argument \"careTeamBitName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getCareTeamBitName() {
    return (String) arguments.get("careTeamBitName");
  }

  @SuppressWarnings("unchecked")
  public String getCareTeamName() {
    return (String) arguments.get("careTeamName");
  }

  @SuppressWarnings("unchecked")
  public String getDeviceId() {
    return (String) arguments.get("deviceId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    CareTeamNotificationOOBEFragmentArgs that = (CareTeamNotificationOOBEFragmentArgs) object;
    // Presence and value are compared separately. fromBundle stores all three keys or throws, so
    // the presence checks agree for any two instances it built.
    if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
      return false;
    }
    if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
      return false;
    }
    if (arguments.containsKey("careTeamName") != that.arguments.containsKey("careTeamName")) {
      return false;
    }
    if (getCareTeamName() != null ? !getCareTeamName().equals(that.getCareTeamName()) : that.getCareTeamName() != null) {
      return false;
    }
    if (arguments.containsKey("careTeamBitName") != that.arguments.containsKey("careTeamBitName")) {
      return false;
    }
    if (getCareTeamBitName() != null ? !getCareTeamBitName().equals(that.getCareTeamBitName()) : that.getCareTeamBitName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Null fields add 0, so with all three null the result goes 1, 31, 961, 29791. Equal values
    // give equal hashes, matching equals.
    result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
    result = 31 * result + (getCareTeamName() != null ? getCareTeamName().hashCode() : 0);
    result = 31 * result + (getCareTeamBitName() != null ? getCareTeamBitName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CareTeamNotificationOOBEFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + ", careTeamName=" + getCareTeamName()
        + ", careTeamBitName=" + getCareTeamBitName()
        + "}";
  }
}
