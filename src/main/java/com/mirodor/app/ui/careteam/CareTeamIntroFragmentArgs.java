/*
 * Rebuilds the intro fragment's arguments from a Bundle. fromBundle requires a non-null "list"
 * parcelable array and copies it into a TrackingDeviceEntity array. getList, equals, hashCode and
 * toString then read it back from the map.
 */
package com.mirodor.app.ui.careteam;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.mirodor.app.backend.local.entities.TrackingDeviceEntity;

import java.util.HashMap;

public class CareTeamIntroFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private CareTeamIntroFragmentArgs() {
  }

  public static CareTeamIntroFragmentArgs fromBundle(Bundle bundle) {
    CareTeamIntroFragmentArgs __result = new CareTeamIntroFragmentArgs();
    // The class loader is set first so the parcelable entries can be read back as
    // TrackingDeviceEntity.
    bundle.setClassLoader(CareTeamIntroFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("list")) {
      TrackingDeviceEntity[] list;
      Parcelable[] __array = bundle.getParcelableArray("list");
      if (__array != null) {
        list = new TrackingDeviceEntity[__array.length];
        // The copy turns the Parcelable array into a typed one; an element of any other type makes
        // arraycopy throw ArrayStoreException.
        System.arraycopy(__array, 0, list, 0, __array.length);
      }else  {
        list = null;
      }
      if (list == null) {
        throw new IllegalArgumentException("Argument \"list\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("list", list);
    } else {
      // A missing key and a null array both end in IllegalArgumentException, so any instance
      // returned holds a non-null list.
      throw new IllegalArgumentException("Required argument \"list\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public TrackingDeviceEntity[] getList() {
    return (TrackingDeviceEntity[]) arguments.get("list");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CareTeamIntroFragmentArgs that = (CareTeamIntroFragmentArgs) object;
    if (arguments.containsKey("list") != that.arguments.containsKey("list")) {
      return false;
    }
    if (getList() != null ? !getList().equals(that.getList()) : that.getList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starting from 1, an empty list hashes to 31 * 1 + 1 = 32.
    result = 31 * result + java.util.Arrays.hashCode(getList());
    return result;
  }

  @Override
  public String toString() {
    return "CareTeamIntroFragmentArgs{"
        + "list=" + getList()
        + "}";
  }
}
