/*
 * Builds the two navigation actions that leave the care-team manage screen: one to the invite
 * screen carrying the associated devices, one to the edit screen carrying a member id. Values sit
 * in a map keyed by argument name until getArguments copies them into a Bundle under the same
 * keys. getActionId names the action to run, and equals and hashCode compare the stored values
 * plus that id.
 */
package com.mirodor.app.ui.careteam;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mirodor.app.R;
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity;

import java.util.HashMap;

public class CareTeamManageFragmentDirections {
  /**
   * Both constructors are private, so callers build the actions only through these factories.
   */
  public static ManageToCareTeamInviteAction careTeamInviteAction(
      TrackingDeviceEntity[] associatedDevices) {
    return new ManageToCareTeamInviteAction(associatedDevices);
  }

  public static ManageToCareTeamEditAction careTeamEditAction(long careTeamMemberId) {
    return new ManageToCareTeamEditAction(careTeamMemberId);
  }

  public static class ManageToCareTeamInviteAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ManageToCareTeamInviteAction(TrackingDeviceEntity[] associatedDevices) {
      // A null array fails with IllegalArgumentException at construction, before any navigation
      // happens.
      if (associatedDevices == null) {
        throw new IllegalArgumentException("Argument \"associatedDevices\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("associatedDevices", associatedDevices);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("associatedDevices")) {
        TrackingDeviceEntity[] associatedDevices = (TrackingDeviceEntity[]) arguments.get("associatedDevices");
        __result.putParcelableArray("associatedDevices", associatedDevices);
      }
      if (arguments.containsKey("isSetup")) {
        boolean isSetup = (boolean) arguments.get("isSetup");
        __result.putBoolean("isSetup", isSetup);
      } else {
        // The map has no isSetup entry unless one is put into it, and nothing in this class puts
        // one, so this else branch writes false.
        __result.putBoolean("isSetup", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_careTeamManageFragment_to_careTeamInviteFragment;
    }

    public TrackingDeviceEntity[] getAssociatedDevices() {
      return (TrackingDeviceEntity[]) arguments.get("associatedDevices");
    }

    public boolean isSetup() {
      // The containsKey guard keeps a missing entry from unboxing null; with no entry stored, this
      // returns false.
      return arguments.containsKey("isSetup") && (boolean) arguments.get("isSetup");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ManageToCareTeamInviteAction that = (ManageToCareTeamInviteAction) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + java.util.Arrays.hashCode(getAssociatedDevices());
      result = 31 * result + (isSetup() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCareTeamManageFragmentToCareTeamInviteFragment(actionId=" + getActionId() + "){"
          + "associatedDevices=" + getAssociatedDevices()
          + ", isSetup=" + isSetup()
          + "}";
    }
  }

  public static class ManageToCareTeamEditAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The id is boxed into the map here and unboxed in getCareTeamMemberId; since the constructor
     * always stores it, that unboxing never meets null.
     */
    private ManageToCareTeamEditAction(long careTeamMemberId) {
      this.arguments.put("careTeamMemberId", careTeamMemberId);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("careTeamMemberId")) {
        long careTeamMemberId = (long) arguments.get("careTeamMemberId");
        __result.putLong("careTeamMemberId", careTeamMemberId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_careTeamManageFragment_to_careTeamEditFragment;
    }

    public long getCareTeamMemberId() {
      return (long) arguments.get("careTeamMemberId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ManageToCareTeamEditAction that = (ManageToCareTeamEditAction) object;
      if (arguments.containsKey("careTeamMemberId") != that.arguments.containsKey("careTeamMemberId")) {
        return false;
      }
      // Both sides are primitive longs, so this compares values.
      if (getCareTeamMemberId() != that.getCareTeamMemberId()) {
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
      // Folds the 64-bit id into an int by xoring its high and low halves; id 5 gives 5, while id
      // 2^32 gives 1.
      result = 31 * result + (int)(getCareTeamMemberId() ^ (getCareTeamMemberId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCareTeamManageFragmentToCareTeamEditFragment(actionId=" + getActionId() + "){"
          + "careTeamMemberId=" + getCareTeamMemberId()
          + "}";
    }
  }
}
