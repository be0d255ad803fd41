/*
 * Holds the navigation arguments for the care-team invite screen, read from a Bundle by
 * fromBundle. "associatedDevices" is a required non-null TrackingDeviceEntity array, and "isSetup"
 * is an optional boolean that defaults to false. fromBundle is the only way to build an instance
 * and puts both keys into the map, so the getters can cast values straight back out.
 */
package com.mirodor.app.ui.careteam;

import android.os.Bundle;
import android.os.Parcelable;

import com.mirodor.app.backend.local.entities.TrackingDeviceEntity;

import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class CareTeamInviteFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private CareTeamInviteFragmentArgs() {
  }

  public static CareTeamInviteFragmentArgs fromBundle(Bundle bundle) {
    CareTeamInviteFragmentArgs __result = new CareTeamInviteFragmentArgs();
    // Sets the class loader so the bundle can rebuild the app's Parcelable entity classes.
    bundle.setClassLoader(CareTeamInviteFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("associatedDevices")) {
      TrackingDeviceEntity[] associatedDevices;
      // A Parcelable[] cannot be cast to TrackingDeviceEntity[], so elements are copied into a
      // typed array; arraycopy throws ArrayStoreException if an element is of another type.
      Parcelable[] __array = bundle.getParcelableArray("associatedDevices");
      if (__array != null) {
        associatedDevices = new TrackingDeviceEntity[__array.length];
        System.arraycopy(__array, 0, associatedDevices, 0, __array.length);
      } else {
        associatedDevices = null;
      }
      // A present but null value is rejected here; a missing key is rejected in the else branch
      // below.
      if (associatedDevices == null) {
        throw new IllegalArgumentException("Argument \"associatedDevices\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("associatedDevices", associatedDevices);
    } else {
      throw new IllegalArgumentException("Required argument \"associatedDevices\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isSetup")) {
      boolean isSetup;
      isSetup = bundle.getBoolean("isSetup");
      __result.arguments.put("isSetup", isSetup);
    } else {
      __result.arguments.put("isSetup", false);
    }
    return __result;
  }

  public TrackingDeviceEntity[] getAssociatedDevices() {
    return (TrackingDeviceEntity[]) arguments.get("associatedDevices");
  }

  public boolean isSetup() {
    // Unboxing relies on fromBundle always storing this key.
    return (boolean) arguments.get("isSetup");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CareTeamInviteFragmentArgs that = (CareTeamInviteFragmentArgs) object;
    if (arguments.containsKey("associatedDevices") != that.arguments.containsKey("associatedDevices")) {
      return false;
    }
    if (getAssociatedDevices() != null ? !getAssociatedDevices().equals(that.getAssociatedDevices()) : that.getAssociatedDevices() != null) {
      return false;
    }
    if (arguments.containsKey("isSetup") != that.arguments.containsKey("isSetup")) {
      return false;
    }
    if (isSetup() != that.isSetup()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode hashes the array contents and gives 0 for null.
    result = 31 * result + Arrays.hashCode(getAssociatedDevices());
    result = 31 * result + (isSetup() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The array appears in its default Object form, not element by element.
    return "CareTeamInviteFragmentArgs{"
        + "associatedDevices=" + getAssociatedDevices()
        + ", isSetup=" + isSetup()
        + "}";
  }
}
