/*
 * Builds the navigation actions that lead away from the manage screen. One static factory hands
 * off to a global Wi-Fi setup action in PairingFragmentDirections, and the other two return nested
 * NavDirections that carry a tpId plus boolean flags. Each nested action keeps its arguments in a
 * private map and turns them into a Bundle in getArguments, writing defaults for flags that were
 * never stored. It pairs that Bundle with a fixed destination id from R.id. Their equals and
 * hashCode cover both the arguments and the action id, so two requests for the same move compare
 * equal.
 */
package com.mirodor.app.ui.galrivik;

import android.os.Bundle;

import com.mirodor.app.R;

import java.util.HashMap;

import app.nav.directions.PairingFragmentDirections;

public class GalriVikManageFragmentDirections {
  /**
   * Both values pass straight through to the global action, and fromFlow is a required parameter
   * here, unlike in the two factories below.
   */
  public static PairingFragmentDirections.ActionGlobalWifiSetupNavGraph actionToWifiFence(long tpId, boolean fromFlow) {
    return PairingFragmentDirections.actionGlobalWifiSetupNavGraph(tpId, fromFlow);
  }

  public static ActionGalriVikManageFragmentToWifiFenceFragment actionToWifiFenceFragment(
      long tpId) {
    return new ActionGalriVikManageFragmentToWifiFenceFragment(tpId);
  }

  public static ActionGalriVikManageFragmentToWifiFenceIntroFragment actionToWifiFenceIntroFragment(
      long tpId) {
    return new ActionGalriVikManageFragmentToWifiFenceIntroFragment(tpId);
  }

  public static class ActionGalriVikManageFragmentToWifiFenceFragment implements androidx.navigation.NavDirections {
    /**
     * The keys match the Bundle keys written by getArguments. tpId is stored once by the
     * constructor, and fromFlow is stored only when setFromFlow is called.
     */
    private final HashMap argumentValues = new HashMap();

    private ActionGalriVikManageFragmentToWifiFenceFragment(long tpId) {
      argumentValues.put("tpId", tpId);
    }

    /**
     * Returns this so the call can be chained onto actionToWifiFenceFragment before the action is
     * handed to navigation.
     */
    public ActionGalriVikManageFragmentToWifiFenceFragment setFromFlow(boolean fromFlow) {
      argumentValues.put("fromFlow", fromFlow);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // tpId is always present because the only constructor stores it, so the first branch always
      // runs.
      Bundle __result = new Bundle();
      if (argumentValues.containsKey("tpId")) {
        long tpId = (long) argumentValues.get("tpId");
        __result.putLong("tpId", tpId);
      }
      if (argumentValues.containsKey("fromFlow")) {
        boolean fromFlow = (boolean) argumentValues.get("fromFlow");
        __result.putBoolean("fromFlow", fromFlow);
      } else {
        // When setFromFlow was never called, the destination receives fromFlow = true.
        __result.putBoolean("fromFlow", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_galriVikManageFragment_to_wifiFenceFragment;
    }

    public boolean getFromFlow() {
      return (boolean) argumentValues.get("fromFlow");
    }

    public long getTpId() {
      return (long) argumentValues.get("tpId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGalriVikManageFragmentToWifiFenceFragment that = (ActionGalriVikManageFragmentToWifiFenceFragment) object;
      if (argumentValues.containsKey("tpId") != that.argumentValues.containsKey("tpId")) {
        return false;
      }
      if (getTpId() != that.getTpId()) {
        return false;
      }
      // A stored flag and an absent one compare unequal here, even when getArguments would write
      // the same value for both.
      if (argumentValues.containsKey("fromFlow") != that.argumentValues.containsKey("fromFlow")) {
        return false;
      }
      if (getFromFlow() != that.getFromFlow()) {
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
      // This uses the same high-half/low-half XOR fold as the long id in the Args class, so tpId =
      // 1L<<32 contributes 1.
      result = 31 * result + (int)(getTpId() ^ (getTpId() >>> 32));
      result = 31 * result + (getFromFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGalriVikManageFragmentToWifiFenceFragment(actionId=" + getActionId() + "){"
          + "tpId=" + getTpId()
          + ", fromFlow=" + getFromFlow()
          + "}";
    }
  }

  public static class ActionGalriVikManageFragmentToWifiFenceIntroFragment implements androidx.navigation.NavDirections {
    /**
     * Only the constructor writes to this map, storing tpId alone, so getArguments falls back to
     * false for isSetup and fromFlow.
     */
    private final HashMap argumentValues = new HashMap();

    private ActionGalriVikManageFragmentToWifiFenceIntroFragment(long tpId) {
      argumentValues.put("tpId", tpId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (argumentValues.containsKey("tpId")) {
        long tpId = (long) argumentValues.get("tpId");
        __result.putLong("tpId", tpId);
      }
      // The defaults here are false for both flags, whereas the other action defaults fromFlow to
      // true.
      if (argumentValues.containsKey("isSetup")) {
        boolean isSetup = (boolean) argumentValues.get("isSetup");
        __result.putBoolean("isSetup", isSetup);
      } else {
        __result.putBoolean("isSetup", false);
      }
      if (argumentValues.containsKey("fromFlow")) {
        boolean fromFlow = (boolean) argumentValues.get("fromFlow");
        __result.putBoolean("fromFlow", fromFlow);
      } else {
        __result.putBoolean("fromFlow", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_galriVikManageFragment_to_wifiFenceIntroFragment;
    }

    public boolean getFromFlow() {
      // An absent key yields false instead of unboxing a missing value, which matches the default
      // that getArguments writes.
      return argumentValues.containsKey("fromFlow") && (boolean) argumentValues.get("fromFlow");
    }

    public boolean getIsSetup() {
      return argumentValues.containsKey("isSetup") && (boolean) argumentValues.get("isSetup");
    }

    public long getTpId() {
      return (long) argumentValues.get("tpId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionGalriVikManageFragmentToWifiFenceIntroFragment that = (ActionGalriVikManageFragmentToWifiFenceIntroFragment) object;
      if (argumentValues.containsKey("tpId") != that.argumentValues.containsKey("tpId")) {
        return false;
      }
      if (getTpId() != that.getTpId()) {
        return false;
      }
      if (argumentValues.containsKey("isSetup") != that.argumentValues.containsKey("isSetup")) {
        return false;
      }
      if (getIsSetup() != that.getIsSetup()) {
        return false;
      }
      if (argumentValues.containsKey("fromFlow") != that.argumentValues.containsKey("fromFlow")) {
        return false;
      }
      if (getFromFlow() != that.getFromFlow()) {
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
      // The hash mixes tpId, isSetup, fromFlow and the action id in that order, so swapping the
      // two flags changes the result.
      result = 31 * result + (int)(getTpId() ^ (getTpId() >>> 32));
      result = 31 * result + (getIsSetup() ? 1 : 0);
      result = 31 * result + (getFromFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGalriVikManageFragmentToWifiFenceIntroFragment(actionId=" + getActionId() + "){"
          + "tpId=" + getTpId()
          + ", isSetup=" + getIsSetup()
          + ", fromFlow=" + getFromFlow()
          + "}";
    }
  }
}
