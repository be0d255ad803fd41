/*
 * Builds the navigation actions that lead away from the trusted place notifications screen. Each
 * static factory returns a NavDirections object that pairs a fixed R.id action id with its
 * arguments. The argument classes reject null required values in their constructors, keep them in
 * a HashMap keyed by argument name, and copy them into a fresh Bundle when getArguments is called
 * during navigation. equals and hashCode cover both the argument values and the action id, so two
 * directions match only when they take the same action with the same values. The charge alert
 * action carries no arguments.
 */
package com.mirodor.app.ui.notifications_settings;

import android.os.Bundle;
import android.os.Parcelable;

import com.mirodor.app.R;
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class TrustedPlaceNotificationSettingsDirections {
  /**
   * Throws IllegalArgumentException at once if ownerId is null, because the constructor checks it.
   */
  public static ActionToSupplementalNotificationDialogFragment actionToSupplementalNotificationDialogFragment(
      String ownerId) {
    return new ActionToSupplementalNotificationDialogFragment(ownerId);
  }

  /**
   * With no arguments, an ActionOnlyNavDirections is enough: it holds just the action id and
   * yields an empty Bundle.
   */
  public static NavDirections actionToChargeAlertFragment() {
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_trustedPlaceNotificationsFragment_to_chargeAlertFragment);
  }

  /**
   * deviceId and placeType are required here; the optional directToSettings flag is set afterwards
   * on the returned object through setDirectToSettings.
   */
  public static ActionToTrustedPlaceNotificationSettingsFragment actionToTrustedPlaceNotificationSettingsFragment(
      String deviceId, TrustedPlaceEntity.PlaceType placeType) {
    return new ActionToTrustedPlaceNotificationSettingsFragment(deviceId, placeType);
  }

  /**
   * deviceId must be non-null or the constructor throws.
   */
  public static ActionToMessageMeFragment actionToMessageMeFragment(String deviceId) {
    return new ActionToMessageMeFragment(deviceId);
  }

  /**
   * Also requires a non-null deviceId, checked in the constructor.
   */
  public static ActionToCommuteAlertsManageFragment actionToCommuteAlertsManageFragment(
      String deviceId) {
    return new ActionToCommuteAlertsManageFragment(deviceId);
  }

  public static class ActionToSupplementalNotificationDialogFragment implements NavDirections {
    /**
     * Holds values by argument name. A key is present only once its argument has been set, which
     * getArguments and equals test with containsKey.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToSupplementalNotificationDialogFragment(String ownerId) {
      // Checked before the put, so the map never holds a null ownerId and getOwnerId never returns
      // null for a built instance.
      if (ownerId == null) {
        throw new IllegalArgumentException("Argument \"ownerId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ownerId", ownerId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_trustedPlaceNotificationsFragment_to_supplementalNotificationDialogFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes made to it by the caller do not reach the
      // stored arguments.
      Bundle __result = new Bundle();
      if (arguments.containsKey("ownerId")) {
        String ownerId = (String) arguments.get("ownerId");
        __result.putString("ownerId", ownerId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getOwnerId() {
      return (String) arguments.get("ownerId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToSupplementalNotificationDialogFragment that = (ActionToSupplementalNotificationDialogFragment) object;
      // Key presence is compared before values. The constructor always stores ownerId, so between
      // two built instances only the value and the action id can differ.
      if (arguments.containsKey("ownerId") != that.arguments.containsKey("ownerId")) {
        return false;
      }
      if (getOwnerId() != null ? !getOwnerId().equals(that.getOwnerId()) : that.getOwnerId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Standard 31-based combination. With an ownerId whose hash is 5, the result is 31*1+5 = 36,
      // then 31*36 + actionId = 1116 + actionId.
      result = 31 * result + (getOwnerId() != null ? getOwnerId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTrustedPlaceNotificationsFragmentToSupplementalNotificationDialogFragment(actionId=" + getActionId() + "){"
          + "ownerId=" + getOwnerId()
          + "}";
    }
  }

  /**
   * Carries deviceId and placeType, both required, plus the optional directToSettings flag.
   */
  public static class ActionToTrustedPlaceNotificationSettingsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToTrustedPlaceNotificationSettingsFragment(String deviceId,
        TrustedPlaceEntity.PlaceType placeType) {
      // deviceId is checked and stored first, so when both values are null the error names
      // deviceId.
      if (deviceId == null) {
        throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deviceId", deviceId);
      if (placeType == null) {
        throw new IllegalArgumentException("Argument \"placeType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("placeType", placeType);
    }

    /**
     * Changes this instance in place and returns it for chaining, which also changes its equals
     * and hashCode results.
     */
    @SuppressWarnings("unchecked")
    public ActionToTrustedPlaceNotificationSettingsFragment setDirectToSettings(
        boolean directToSettings) {
      this.arguments.put("directToSettings", directToSettings);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_trustedPlaceNotificationsFragment_to_trustedPlaceNotificationSettingsFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("deviceId")) {
        String deviceId = (String) arguments.get("deviceId");
        __result.putString("deviceId", deviceId);
      }
      // When the flag was never set, false is written anyway, so the destination always finds the
      // key in the Bundle.
      if (arguments.containsKey("directToSettings")) {
        boolean directToSettings = (boolean) arguments.get("directToSettings");
        __result.putBoolean("directToSettings", directToSettings);
      } else {
        __result.putBoolean("directToSettings", false);
      }
      if (arguments.containsKey("placeType")) {
        TrustedPlaceEntity.PlaceType placeType = (TrustedPlaceEntity.PlaceType) arguments.get("placeType");
        // The put method is chosen by type. A Parcelable PlaceType uses putParcelable; otherwise a
        // Serializable one uses putSerializable, and since a Java enum implements Serializable an
        // enum takes that branch. Any other type throws UnsupportedOperationException on this
        // call. The null test cannot pass here, because the constructor rejects a null placeType.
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
      // Defaults to false when the argument was never set
      return arguments.containsKey("directToSettings") && (boolean) arguments.get("directToSettings");
    }

    @SuppressWarnings("unchecked")
    public TrustedPlaceEntity.PlaceType getPlaceType() {
      return (TrustedPlaceEntity.PlaceType) arguments.get("placeType");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToTrustedPlaceNotificationSettingsFragment that = (ActionToTrustedPlaceNotificationSettingsFragment) object;
      if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
        return false;
      }
      if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
        return false;
      }
      // Presence of the flag counts. An instance on which setDirectToSettings(false) was called is
      // unequal to one where it never was, although both report false and build the same Bundle.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
      // The flag adds 1 when true and 0 when false before the next multiply.
      result = 31 * result + (getDirectToSettings() ? 1 : 0);
      result = 31 * result + (getPlaceType() != null ? getPlaceType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTrustedPlaceNotificationsFragmentToTrustedPlaceNotificationSettingsFragment(actionId=" + getActionId() + "){"
          + "deviceId=" + getDeviceId()
          + ", directToSettings=" + getDirectToSettings()
          + ", placeType=" + getPlaceType()
          + "}";
    }
  }

  /**
   * Carries only the required deviceId for the message screen action.
   */
  public static class ActionToMessageMeFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToMessageMeFragment(String deviceId) {
      if (deviceId == null) {
        throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deviceId", deviceId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_trustedPlaceNotificationsFragment_to_messageMeFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true for a built instance, because the constructor stores deviceId or throws.
      if (arguments.containsKey("deviceId")) {
        String deviceId = (String) arguments.get("deviceId");
        __result.putString("deviceId", deviceId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getDeviceId() {
      return (String) arguments.get("deviceId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToMessageMeFragment that = (ActionToMessageMeFragment) object;
      if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
        return false;
      }
      if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTrustedPlaceNotificationsFragmentToMessageMeFragment(actionId=" + getActionId() + "){"
          + "deviceId=" + getDeviceId()
          + "}";
    }
  }

  /**
   * Same single-deviceId shape as ActionToMessageMeFragment, with a different action id.
   */
  public static class ActionToCommuteAlertsManageFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionToCommuteAlertsManageFragment(String deviceId) {
      if (deviceId == null) {
        throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deviceId", deviceId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_trustedPlaceNotificationsFragment_to_commuteAlertsManageFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("deviceId")) {
        String deviceId = (String) arguments.get("deviceId");
        __result.putString("deviceId", deviceId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getDeviceId() {
      return (String) arguments.get("deviceId");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToCommuteAlertsManageFragment that = (ActionToCommuteAlertsManageFragment) object;
      if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
        return false;
      }
      if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: a deviceId with hash 10 gives 31+10 = 41, then 31*41 + actionId = 1271 +
      // actionId.
      result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTrustedPlaceNotificationsFragmentToCommuteAlertsManageFragment(actionId=" + getActionId() + "){"
          + "deviceId=" + getDeviceId()
          + "}";
    }
  }
}
