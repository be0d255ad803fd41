/*
 * Builds the navigation action from this onboarding screen to the trusted-place notification
 * settings screen. The static factory passes a device id and a place type to
 * ActionToTrustedPlaceNotificationSettings, whose constructor rejects null for either and stores
 * both in a private map. A NavController reads getActionId for the route and getArguments for the
 * Bundle handed to the next screen. equals, hashCode and toString read the same map.
 */
package com.mirodor.app.ui.onboarding;

import android.os.Bundle;
import android.os.Parcelable;

import com.mirodor.app.R;
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class CareTeamNotificationOOBEFragmentDirections {
  public static ActionToTrustedPlaceNotificationSettings actionToTrustedPlaceNotificationSettings(
      String deviceId, TrustedPlaceEntity.PlaceType placeType) {
    return new ActionToTrustedPlaceNotificationSettings(deviceId, placeType);
  }

  public static class ActionToTrustedPlaceNotificationSettings implements NavDirections {
    /**
     * The constructor fills this with deviceId and placeType. directToSettings is read with a
     * false default when its key is absent.
     */
    private final HashMap arguments = new HashMap();

    private ActionToTrustedPlaceNotificationSettings(String deviceId,
        TrustedPlaceEntity.PlaceType placeType) {
      // Both checks run before storing, and no shown method writes to the map afterwards, so every
      // instance carries non-null values for these two keys.
      if (deviceId == null) {
        throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deviceId", deviceId);
      if (placeType == null) {
        throw new IllegalArgumentException("Argument \"placeType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("placeType", placeType);
    }

    @Override
    public int getActionId() {
      return R.id.action_careTeamNotificationOOBEFragment_to_trustedPlaceNotificationSettingsFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("deviceId")) {
        String deviceId = (String) arguments.get("deviceId");
        __result.putString("deviceId", deviceId);
      }
      // Without a stored entry the bundle still receives directToSettings=false, so the receiving
      // screen always finds the key.
      if (arguments.containsKey("directToSettings")) {
        boolean directToSettings = (boolean) arguments.get("directToSettings");
        __result.putBoolean("directToSettings", directToSettings);
      } else {
        __result.putBoolean("directToSettings", false);
      }
      if (arguments.containsKey("placeType")) {
        TrustedPlaceEntity.PlaceType placeType = (TrustedPlaceEntity.PlaceType) arguments.get("placeType");
        // The branch is chosen by the declared type, not by the value. A Parcelable type goes in
        // with putParcelable. A null value also takes this path, because casting null succeeds.
        if (Parcelable.class.isAssignableFrom(TrustedPlaceEntity.PlaceType.class) || placeType == null) {
          __result.putParcelable("placeType", (Parcelable) Parcelable.class.cast(placeType));
        } else if (Serializable.class.isAssignableFrom(TrustedPlaceEntity.PlaceType.class)) {
          __result.putSerializable("placeType", (Serializable) Serializable.class.cast(placeType));
        } else {
          throw new UnsupportedOperationException(TrustedPlaceEntity.PlaceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getDeviceId() {
      return (String) arguments.get("deviceId");
    }

    @SuppressWarnings("unchecked")
    public boolean getDirectToSettings() {
      // Returns false when the key is absent, rather than unboxing a null.
      return arguments.containsKey("directToSettings") && (boolean) arguments.get("directToSettings");
    }

    @SuppressWarnings("unchecked")
    public TrustedPlaceEntity.PlaceType getPlaceType() {
      return (TrustedPlaceEntity.PlaceType) arguments.get("placeType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToTrustedPlaceNotificationSettings that = (ActionToTrustedPlaceNotificationSettings) object;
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
      // getActionId returns the same resource id for every instance of this class, so this test
      // only matters against a subclass-free comparison of equal classes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
      // The boolean adds 1 or 0, and the action id is added last. With deviceId hash h,
      // directToSettings false and placeType null, the result is 29791 * (31 + h) + actionId,
      // wrapping on int overflow.
      result = 31 * result + (getDirectToSettings() ? 1 : 0);
      result = 31 * result + (getPlaceType() != null ? getPlaceType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCareTeamNotificationOOBEFragmentToTrustedPlaceNotificationSettingsFragment(actionId=" + getActionId() + "){"
          + "deviceId=" + getDeviceId()
          + ", directToSettings=" + getDirectToSettings()
          + ", placeType=" + getPlaceType()
          + "}";
    }
  }
}
