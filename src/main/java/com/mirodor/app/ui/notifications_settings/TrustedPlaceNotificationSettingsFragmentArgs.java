/*
 * Reads the trusted place notification settings screen's arguments back out of a navigation
 * Bundle. It is the counterpart of ActionToTrustedPlaceNotificationSettingsFragment, which writes
 * the same keys. fromBundle is the only way to make an instance, because the constructor is
 * private. It requires deviceId and placeType to be present and non-null, and stores
 * directToSettings as false when that key is missing. The getters then read the stored map, and
 * equals and hashCode compare the three values.
 */
package com.mirodor.app.ui.notifications_settings;

import android.os.Bundle;
import android.os.Parcelable;

import com.mirodor.app.backend.local.entities.TrustedPlaceEntity;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class TrustedPlaceNotificationSettingsFragmentArgs implements NavArgs {
  /**
   * After fromBundle returns, all three keys are always present.
   */
  private final HashMap arguments = new HashMap();

  private TrustedPlaceNotificationSettingsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static TrustedPlaceNotificationSettingsFragmentArgs fromBundle(Bundle bundle) {
    TrustedPlaceNotificationSettingsFragmentArgs __result = new TrustedPlaceNotificationSettingsFragmentArgs();
    // Setting the class loader lets the Bundle unmarshal app-defined Parcelable values, such as a
    // PlaceType that is Parcelable.
    bundle.setClassLoader(TrustedPlaceNotificationSettingsFragmentArgs.class.getClassLoader());
    // A missing key and a null value both throw IllegalArgumentException, with different messages.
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
    if (bundle.containsKey("directToSettings")) {
      boolean directToSettings;
      directToSettings = bundle.getBoolean("directToSettings");
      __result.arguments.put("directToSettings", directToSettings);
    } else {
      // Storing the default explicitly keeps the unboxing cast in getDirectToSettings from meeting
      // a null.
      __result.arguments.put("directToSettings", false);
    }
    if (bundle.containsKey("placeType")) {
      TrustedPlaceEntity.PlaceType placeType;
      // The type check runs before reading. bundle.get returns Object, and the cast throws
      // ClassCastException if the stored value is of another type.
      if (Parcelable.class.isAssignableFrom(TrustedPlaceEntity.PlaceType.class) || Serializable.class.isAssignableFrom(TrustedPlaceEntity.PlaceType.class)) {
        placeType = (TrustedPlaceEntity.PlaceType) bundle.get("placeType");
      } else {
        throw new UnsupportedOperationException(TrustedPlaceEntity.PlaceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (placeType == null) {
        throw new IllegalArgumentException("Argument \"placeType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("placeType", placeType);
    } else {
      throw new IllegalArgumentException("Required argument \"placeType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getDeviceId() {
    return (String) arguments.get("deviceId");
  }

  @SuppressWarnings("unchecked")
  public boolean getDirectToSettings() {
    // Safe to unbox because fromBundle always stores the flag.
    return (boolean) arguments.get("directToSettings");
  }

  @SuppressWarnings("unchecked")
  public TrustedPlaceEntity.PlaceType getPlaceType() {
    return (TrustedPlaceEntity.PlaceType) arguments.get("placeType");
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
    TrustedPlaceNotificationSettingsFragmentArgs that = (TrustedPlaceNotificationSettingsFragmentArgs) object;
    // Unlike the directions class there is no action id to compare, only the three arguments.
    if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
      return false;
    }
    if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
      return false;
    }
    if (arguments.containsKey("directToSettings") != that.arguments.containsKey("directToSettings")) {
      return false;
    }
    if (getDirectToSettings() != that.getDirectToSettings()) {
      return false;
    }
    if (arguments.containsKey("placeType") != that.arguments.containsKey("placeType")) {
      return false;
    }
    if (getPlaceType() != null ? !getPlaceType().equals(that.getPlaceType()) : that.getPlaceType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
    // Example: a deviceId hash of 10, the flag true and a placeType hash of 4 give 31+10 = 41,
    // then 31*41+1 = 1272, then 31*1272+4 = 39436.
    result = 31 * result + (getDirectToSettings() ? 1 : 0);
    result = 31 * result + (getPlaceType() != null ? getPlaceType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TrustedPlaceNotificationSettingsFragmentArgs{"
        + "deviceId=" + getDeviceId()
        + ", directToSettings=" + getDirectToSettings()
        + ", placeType=" + getPlaceType()
        + "}";
  }
}
