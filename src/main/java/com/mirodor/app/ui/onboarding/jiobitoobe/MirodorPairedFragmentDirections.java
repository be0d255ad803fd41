/*
 * Creates the NavDirections object for the move from MirodorPairedFragment into the Wi-Fi setup
 * graph. actionToWifiSetup wraps the flag in ActionMirodorPairedFragmentToWifiSetupNavGraph, which
 * keeps its arguments in a private map; navigation reads getActionId and getArguments to perform
 * the move. tpIdToSetup therefore always falls back to its default of -1, in both the Bundle and
 * the getter.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.mirodor.app.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Builds the navigation action from MirodorPairedFragment to the Wi-Fi setup graph.
 */
public class MirodorPairedFragmentDirections {
  @NonNull
  public static ActionMirodorPairedFragmentToWifiSetupNavGraph actionToWifiSetup(boolean mirodorSetup) {
    return new ActionMirodorPairedFragmentToWifiSetupNavGraph(mirodorSetup);
  }

  public static class ActionMirodorPairedFragmentToWifiSetupNavGraph implements NavDirections {
    /**
     * Keyed by argument name; values are boxed and read back through unchecked casts.
     */
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    /**
     * Only mirodorSetup is stored. Nothing in this class puts tpIdToSetup into the map.
     */
    private ActionMirodorPairedFragmentToWifiSetupNavGraph(boolean mirodorSetup) {
      this.arguments.put("mirodorSetup", mirodorSetup);
    }

    @Override
    public int getActionId() {
      return R.id.action_mirodorPairedFragment_to_wifi_setup_nav_graph;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // With no stored tpIdToSetup the bundle still gets the key with -1L, so the destination
      // always receives a value; e.g. actionToWifiSetup(true) yields {tpIdToSetup=-1,
      // mirodorSetup=true}.
      if (arguments.containsKey("tpIdToSetup")) {
        long tpIdToSetup = (long) arguments.get("tpIdToSetup");
        __result.putLong("tpIdToSetup", tpIdToSetup);
      } else {
        __result.putLong("tpIdToSetup", -1L);
      }
      // Always true here, because the constructor stores mirodorSetup.
      if (arguments.containsKey("mirodorSetup")) {
        boolean mirodorSetup = (boolean) arguments.get("mirodorSetup");
        __result.putBoolean("mirodorSetup", mirodorSetup);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean isMirodorSetup() {
      return (boolean) arguments.get("mirodorSetup");
    }

    @SuppressWarnings("unchecked")
    public long getTpIdToSetup() {
      // Mirrors getArguments: -1 is returned when the key is absent, which is every case the
      // factory produces.
      if (!arguments.containsKey("tpIdToSetup")) {
        return -1L;
      }
      return (long) arguments.get("tpIdToSetup");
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
      ActionMirodorPairedFragmentToWifiSetupNavGraph that = (ActionMirodorPairedFragmentToWifiSetupNavGraph) object;
      // Compares key presence, then values, then action id; for factory-made instances presence
      // and tpIdToSetup always match, so equality rests on mirodorSetup.
      if (arguments.containsKey("tpIdToSetup") != that.arguments.containsKey("tpIdToSetup")) {
        return false;
      }
      if (getTpIdToSetup() != that.getTpIdToSetup()) {
        return false;
      }
      if (arguments.containsKey("mirodorSetup") != that.arguments.containsKey("mirodorSetup")) {
        return false;
      }
      if (isMirodorSetup() != that.isMirodorSetup()) {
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
      // Folds the long by XOR of its halves; for -1 the low 32 bits of the XOR are zero, so with
      // mirodorSetup true the result is 31*(31*(31*1+0)+1)+actionId = 29822 plus actionId, with
      // int wraparound.
      result = 31 * result + (int) (getTpIdToSetup() ^ (getTpIdToSetup() >>> 32));
      result = 31 * result + (isMirodorSetup() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMirodorPairedFragmentToWifiSetupNavGraph(actionId=" + getActionId() + "){"
          + "tpIdToSetup=" + getTpIdToSetup()
          + ", mirodorSetup=" + isMirodorSetup()
          + "}";
    }
  }
}
