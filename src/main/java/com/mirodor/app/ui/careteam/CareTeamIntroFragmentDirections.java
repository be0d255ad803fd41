/*
 * Builds the two navigation actions that leave the care-team intro screen. One goes to the invite
 * screen with the associated devices and an optional setup flag; the other goes to the
 * setup-complete screen with a pet flag and a device id. Each action keeps its values in a map
 * keyed by argument name, and getArguments copies them into a Bundle under the same keys.
 * getActionId gives the navigation action to run, and equality and hashing cover both the stored
 * values and that id.
 */
package com.mirodor.app.ui.careteam;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mirodor.app.R;
import com.mirodor.app.backend.local.entities.TrackingDeviceEntity;

import java.util.HashMap;

public class CareTeamIntroFragmentDirections {
  /**
   * Both action constructors are private, so these factories are the only way to create the
   * actions.
   */
  public static IntroToCareTeamInviteAction introToCareTeamInviteAction(
      TrackingDeviceEntity[] associatedDevices) {
    return new IntroToCareTeamInviteAction(associatedDevices);
  }

  public static IntroToSetupCompleteAction introToSetupCompleteAction(boolean isPet,
      String deviceId) {
    return new IntroToSetupCompleteAction(isPet, deviceId);
  }

  public static class IntroToCareTeamInviteAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private IntroToCareTeamInviteAction(TrackingDeviceEntity[] associatedDevices) {
      // A null device array is rejected with IllegalArgumentException when the action is built,
      // not when it is navigated.
      if (associatedDevices == null) {
        throw new IllegalArgumentException("Argument \"associatedDevices\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("associatedDevices", associatedDevices);
    }

    /**
     * Returns this so the flag can be chained, e.g.
     * introToCareTeamInviteAction(devices).setIsSetup(true).
     */
    public IntroToCareTeamInviteAction setIsSetup(boolean isSetup) {
      this.arguments.put("isSetup", isSetup);
      return this;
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
        __result.putBoolean("isSetup", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_careTeamIntroFragment_to_careTeamInviteFragment2;
    }

    public TrackingDeviceEntity[] getAssociatedDevices() {
      return (TrackingDeviceEntity[]) arguments.get("associatedDevices");
    }

    public boolean isSetup() {
      // containsKey is checked first because the map gives null for an absent key and unboxing
      // that null would throw, so an absent flag reads as false.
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
      IntroToCareTeamInviteAction that = (IntroToCareTeamInviteAction) object;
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
      // The flag adds 1 or 0; with an empty device array and isSetup true the value is 31 * (31 *
      // 1 + 1) + 1 = 993 before the action id is folded in.
      result = 31 * result + (isSetup() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCareTeamIntroFragmentToCareTeamInviteFragment2(actionId=" + getActionId() + "){"
          + "associatedDevices=" + getAssociatedDevices()
          + ", isSetup=" + isSetup()
          + "}";
    }
  }

  public static class IntroToSetupCompleteAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private IntroToSetupCompleteAction(boolean isPet, String deviceId) {
      // Both values are always stored, so isPet never unboxes a missing entry; deviceId is not
      // null-checked and may be stored as null.
      this.arguments.put("isPet", isPet);
      this.arguments.put("deviceId", deviceId);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor sets both keys, so these containsKey checks always pass here.
      if (arguments.containsKey("isPet")) {
        boolean isPet = (boolean) arguments.get("isPet");
        __result.putBoolean("isPet", isPet);
      }
      if (arguments.containsKey("deviceId")) {
        String deviceId = (String) arguments.get("deviceId");
        // A null deviceId is written under its key as a null string.
        __result.putString("deviceId", deviceId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_careTeamIntroFragment_to_setupCompleteFragment;
    }

    public boolean isPet() {
      return (boolean) arguments.get("isPet");
    }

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
      IntroToSetupCompleteAction that = (IntroToSetupCompleteAction) object;
      if (arguments.containsKey("isPet") != that.arguments.containsKey("isPet")) {
        return false;
      }
      if (isPet() != that.isPet()) {
        return false;
      }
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
      result = 31 * result + (isPet() ? 1 : 0);
      // A null device id contributes 0 here.
      result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionCareTeamIntroFragmentToSetupCompleteFragment(actionId=" + getActionId() + "){"
          + "isPet=" + isPet()
          + ", deviceId=" + getDeviceId()
          + "}";
    }
  }
}
