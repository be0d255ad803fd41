/*
 * Builds the navigation action from the intro check screen to Wi-Fi selection, carrying a single
 * long tpId argument that ends up in the destination's Bundle.
 */
package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import com.mirodor.app.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class WifiIntroCheckFragmentDirections {
  public static ActionToWifiSelection actionToWifiSelection(long tpId) {
    return new ActionToWifiSelection(tpId);
  }

  public static class ActionToWifiSelection implements NavDirections {
    /**
     * The constructor always stores tpId, boxed as a Long, so the unboxing casts in getArguments
     * and getTpId find a value.
     */
    private final HashMap arguments = new HashMap<>();

    private ActionToWifiSelection(long tpId) {
      this.arguments.put("tpId", tpId);
    }

    @Override
    public int getActionId() {
      return R.id.action_wifiIntroCheckFragment_to_wifiSelectionFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Example: tpId 42 yields a Bundle holding the long 42 under the key tpId.
      if (arguments.containsKey("tpId")) {
        long tpId = (long) arguments.get("tpId");
        __result.putLong("tpId", tpId);
      }
      return __result;
    }

    public long getTpId() {
      return (long) arguments.get("tpId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToWifiSelection that = (ActionToWifiSelection) object;
      // Two actions are equal only when both hold tpId, the values match and the action ids match.
      if (arguments.containsKey("tpId") != that.arguments.containsKey("tpId")) {
        return false;
      }
      if (getTpId() != that.getTpId()) {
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
      // The long is folded into an int by XOR-ing its high and low halves: tpId 5 gives 5, so
      // result is 31 + 5 = 36, then 36 × 31 plus the action id.
      result = 31 * result + (int)(getTpId() ^ (getTpId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionWifiIntroCheckFragmentToWifiSelectionFragment(actionId=" + getActionId() + "){"
          + "tpId=" + getTpId()
          + "}";
    }
  }
}
