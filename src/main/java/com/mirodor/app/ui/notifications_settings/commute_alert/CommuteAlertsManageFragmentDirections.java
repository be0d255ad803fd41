/*
 * Builds navigation directions from the commute-alerts management screen to the add-alert screen,
 * carrying a required device id and an optional planned trip. The static factory creates an action
 * object that stores both values in a private map. getArguments turns that map into a Bundle for
 * the navigation library, and getActionId names the navigation action. equals, hashCode and
 * toString work from the same stored values and the action id.
 */
package com.mirodor.app.ui.notifications_settings.commute_alert;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirodor.app.R;
import com.mirodor.app.backend.servermodels.PlannedTrip;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class CommuteAlertsManageFragmentDirections {
  @NonNull
  public static ActionCommuteAlertsManageFragmentToAddCommuteAlertFragment actionToAddCommuteAlertFragment(
      @NonNull String deviceId, @Nullable PlannedTrip plannedTrip) {
    // A null deviceId is rejected by the constructor with IllegalArgumentException, while a null
    // plannedTrip is accepted.
    return new ActionCommuteAlertsManageFragmentToAddCommuteAlertFragment(deviceId, plannedTrip);
  }

  public static class ActionCommuteAlertsManageFragmentToAddCommuteAlertFragment implements NavDirections {
    @NonNull
    private final HashMap arguments = new HashMap();

    private ActionCommuteAlertsManageFragmentToAddCommuteAlertFragment(@NonNull String deviceId,
        @Nullable PlannedTrip plannedTrip) {
      if (deviceId == null) {
        throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deviceId", deviceId);
      this.arguments.put("plannedTrip", plannedTrip);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("deviceId")) {
        String deviceId = (String) arguments.get("deviceId");
        __result.putString("deviceId", deviceId);
      }
      if (arguments.containsKey("plannedTrip")) {
        PlannedTrip plannedTrip = (PlannedTrip) arguments.get("plannedTrip");
        // A null trip takes the Parcelable branch, so the Bundle holds an explicit null under
        // "plannedTrip". A non-null trip whose class is neither Parcelable nor Serializable throws
        // UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(PlannedTrip.class) || plannedTrip == null) {
          __result.putParcelable("plannedTrip", Parcelable.class.cast(plannedTrip));
        } else if (Serializable.class.isAssignableFrom(PlannedTrip.class)) {
          __result.putSerializable("plannedTrip", Serializable.class.cast(plannedTrip));
        } else {
          throw new UnsupportedOperationException(PlannedTrip.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_commuteAlertsManageFragment_to_addCommuteAlertFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDeviceId() {
      // Returns whatever the constructor stored, without any round trip through a Bundle.
      return (String) arguments.get("deviceId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PlannedTrip getPlannedTrip() {
      return (PlannedTrip) arguments.get("plannedTrip");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionCommuteAlertsManageFragmentToAddCommuteAlertFragment that = (ActionCommuteAlertsManageFragmentToAddCommuteAlertFragment) object;
      // Key presence, device id, trip and action id must all match; the trip comparison uses
      // PlannedTrip.equals.
      if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
        return false;
      }
      if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
        return false;
      }
      if (arguments.containsKey("plannedTrip") != that.arguments.containsKey("plannedTrip")) {
        return false;
      }
      if (getPlannedTrip() != null ? !getPlannedTrip().equals(that.getPlannedTrip()) : that.getPlannedTrip() != null) {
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
      // Example: deviceId hash 5, a null trip and action id 7 give 31*1+5=36, then 31*36+0=1116,
      // then 31*1116+7=34603.
      result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
      result = 31 * result + (getPlannedTrip() != null ? getPlannedTrip().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and both arguments, with a null trip shown as "null".
      return "ActionCommuteAlertsManageFragmentToAddCommuteAlertFragment(actionId=" + getActionId() + "){"
          + "deviceId=" + getDeviceId()
          + ", plannedTrip=" + getPlannedTrip()
          + "}";
    }
  }
}
