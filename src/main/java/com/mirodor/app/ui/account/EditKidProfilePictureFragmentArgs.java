/*
 * Reads the required "deviceId" string from a navigation Bundle into an instance exposed through
 * getDeviceId, with equals and hashCode based on that value.
 */
package com.mirodor.app.ui.account;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class EditKidProfilePictureFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private EditKidProfilePictureFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static EditKidProfilePictureFragmentArgs fromBundle(Bundle bundle) {
    EditKidProfilePictureFragmentArgs __result = new EditKidProfilePictureFragmentArgs();
    // Set before reading so the Bundle unparcels its contents with the app's class loader.
    bundle.setClassLoader(EditKidProfilePictureFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("deviceId")) {
      String deviceId;
      deviceId = bundle.getString("deviceId");
      // A key that exists but maps to null is rejected just like a missing key, so getDeviceId
      // never returns null for an instance built here.
      if (deviceId == null) {
        throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("deviceId", deviceId);
    } else {
      throw new IllegalArgumentException("Required argument \"deviceId\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    EditKidProfilePictureFragmentArgs that = (EditKidProfilePictureFragmentArgs) object;
    // Key presence is compared first, so an instance with no entry never equals one holding the
    // key.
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
    // Seeded with 1: for deviceId "a" (hashCode 97) the result is 31 * 1 + 97 = 128.
    result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "EditKidProfilePictureFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + "}";
  }
}
