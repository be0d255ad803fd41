/*
 * Static factories produce NavDirections for the actions leaving this profile screen. Five of them
 * (the kid, universal wearer and pet wearer editors taking a deviceId, the account editor taking
 * four ints, and the barcode intro taking a boolean) return nested classes that keep their
 * arguments in a per-instance HashMap and copy them into a Bundle in getArguments.
 * toSuspendCancelWebView returns an action-only direction, while navigateWithOptions and
 * getNavigationState hand off to PairingFragmentDirections for global actions. Every nested class
 * has a private constructor, so instances come only from these factories, and compares by argument
 * values plus action id.
 */
package com.mirodor.app.ui.account;

import android.os.Bundle;

import com.mirodor.app.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

import app.nav.directions.PairingFragmentDirections;

/**
 * Builds the navigation actions that start from the Mirodor profile screen. Each returned object
 * carries one R.id action id from a() and its arguments from b().
 */
public class MirodorProfileFragmentDirections {
  /**
   * Passing a null deviceId throws IllegalArgumentException from the action's constructor rather
   * than at navigation time.
   */
  public static ActionToEditKidProfile toEditKidProfile(String deviceId) {
    return new ActionToEditKidProfile(deviceId);
  }

  /**
   * Same null check as toEditKidProfile; only the action id and toString label differ.
   */
  public static ActionToEditUniversalWearerProfile toEditUniversalWearerProfile(
      String deviceId) {
    return new ActionToEditUniversalWearerProfile(deviceId);
  }

  /**
   * Also rejects a null deviceId; the target differs only by action id.
   */
  public static ActionToEditPetWearerProfile toEditPetWearerProfile(String deviceId) {
    return new ActionToEditPetWearerProfile(deviceId);
  }

  /**
   * No range checks: any int, negative or zero included, is stored and passed on unchanged.
   */
  public static ActionToEditAccountProfile toEditAccountProfile(int cx, int cy, int width,
      int height) {
    return new ActionToEditAccountProfile(cx, cy, width, height);
  }

  /**
   * Delegates entirely, so the action id and argument keys are those defined by
   * PairingFragmentDirections, not by this class.
   */
  public static PairingFragmentDirections.ActionGlobalBuyItNow navigateWithOptions(boolean addingNewMirodor,
      String promoCode, boolean forCollectedConsumer) {
    return PairingFragmentDirections.actionGlobalBuyItNow(addingNewMirodor, promoCode, forCollectedConsumer);
  }

  /**
   * Returns a new global upgrade-plan action from PairingFragmentDirections on each call; it takes
   * no arguments.
   */
  public static PairingFragmentDirections.ActionGlobalUpgradePlanFragment getNavigationState() {
    return PairingFragmentDirections.actionGlobalUpgradePlanFragment();
  }

  /**
   * Stores addingMirodor boxed as a Boolean; false is kept as a real value, not treated as absent.
   */
  public static ActionToScanBarcodeIntro toScanBarcodeIntro(boolean addingMirodor) {
    return new ActionToScanBarcodeIntro(addingMirodor);
  }

  public static NavDirections toSuspendCancelWebView() {
    // ActionOnlyNavDirections carries just the action id and an empty argument Bundle.
    return new androidx.navigation.ActionOnlyNavDirections(R.id.action_mirodorProfileFragment_to_suspendCancelWebViewFragment);
  }

  public static class ActionToEditKidProfile implements NavDirections {
    /**
     * Raw HashMap keyed by argument name; values go in as Object and are cast back in the getters,
     * so the key strings in the constructor, getArguments and the getters must match.
     */
    private final HashMap arguments = new HashMap();

    private ActionToEditKidProfile(String deviceId) {
      // Rejected here so getDeviceId and getArguments can rely on a non-null string.
      if (deviceId == null) {
        throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deviceId", deviceId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true for instances from the factory, since the constructor puts the key; each call
      // returns a new Bundle.
      if (arguments.containsKey("deviceId")) {
        String deviceId = (String) arguments.get("deviceId");
        __result.putString("deviceId", deviceId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Returned unchanged on every call; equals and hashCode include it along with the arguments.
      return R.id.action_mirodorProfileFragment_to_editKidProfileFragment;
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
      ActionToEditKidProfile that = (ActionToEditKidProfile) object;
      // Compares key presence, then the string value, then the action id, so two actions with
      // equal deviceIds are equal regardless of identity.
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
      // For deviceId "a" (hashCode 97): 31 * 1 + 97 = 128, then 128 * 31 + actionId = 3968 +
      // actionId, wrapping on int overflow.
      result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMirodorProfileFragmentToEditKidProfileFragment(actionId=" + getActionId() + "){"
          + "deviceId=" + getDeviceId()
          + "}";
    }
  }

  /**
   * Same shape as ActionToEditKidProfile: one required deviceId string; only getActionId and the
   * toString label differ.
   */
  public static class ActionToEditUniversalWearerProfile implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToEditUniversalWearerProfile(String deviceId) {
      if (deviceId == null) {
        throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deviceId", deviceId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Writes deviceId with putString under the key it was stored by.
      if (arguments.containsKey("deviceId")) {
        String deviceId = (String) arguments.get("deviceId");
        __result.putString("deviceId", deviceId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_mirodorProfileFragment_to_editUniversalWearerProfileFragment;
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
      ActionToEditUniversalWearerProfile that = (ActionToEditUniversalWearerProfile) object;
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
      // Same formula as the kid action: 31 + deviceId hash, times 31, plus this class's action id.
      result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMirodorProfileFragmentToEditUniversalWearerProfileFragment(actionId=" + getActionId() + "){"
          + "deviceId=" + getDeviceId()
          + "}";
    }
  }

  /**
   * Mirrors the other deviceId actions, targeting the pet wearer editor through its own action id.
   */
  public static class ActionToEditPetWearerProfile implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToEditPetWearerProfile(String deviceId) {
      if (deviceId == null) {
        throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deviceId", deviceId);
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

    @Override
    public int getActionId() {
      return R.id.action_mirodorProfileFragment_to_editPetWearerProfileFragment;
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
      ActionToEditPetWearerProfile that = (ActionToEditPetWearerProfile) object;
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
      return "ActionMirodorProfileFragmentToEditPetWearerProfileFragment(actionId=" + getActionId() + "){"
          + "deviceId=" + getDeviceId()
          + "}";
    }
  }

  /**
   * Holds four ints boxed as Integer; the getters unbox them and getArguments writes each with
   * putInt under the same key.
   */
  public static class ActionToEditAccountProfile implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToEditAccountProfile(int cx, int cy, int width, int height) {
      // Boxed on insert; the casts in the getters unbox them again.
      this.arguments.put("cx", cx);
      this.arguments.put("cy", cy);
      this.arguments.put("width", width);
      this.arguments.put("height", height);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Each key is checked separately, yet the constructor stores all four, so every call writes
      // cx, cy, width and height.
      if (arguments.containsKey("cx")) {
        int cx = (int) arguments.get("cx");
        __result.putInt("cx", cx);
      }
      if (arguments.containsKey("cy")) {
        int cy = (int) arguments.get("cy");
        __result.putInt("cy", cy);
      }
      if (arguments.containsKey("width")) {
        int width = (int) arguments.get("width");
        __result.putInt("width", width);
      }
      if (arguments.containsKey("height")) {
        int height = (int) arguments.get("height");
        __result.putInt("height", height);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_mirodorProfileFragment_to_editAccountProfileFragment;
    }

    @SuppressWarnings("unchecked")
    public int getCx() {
      // Unboxes the stored Integer, which is present for every instance because the constructor
      // always puts cx.
      return (int) arguments.get("cx");
    }

    @SuppressWarnings("unchecked")
    public int getCy() {
      return (int) arguments.get("cy");
    }

    @SuppressWarnings("unchecked")
    public int getWidth() {
      return (int) arguments.get("width");
    }

    @SuppressWarnings("unchecked")
    public int getHeight() {
      return (int) arguments.get("height");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToEditAccountProfile that = (ActionToEditAccountProfile) object;
      // Checks key presence and value pairwise for each of the four ints, then the action id; the
      // first mismatch returns false.
      if (arguments.containsKey("cx") != that.arguments.containsKey("cx")) {
        return false;
      }
      if (getCx() != that.getCx()) {
        return false;
      }
      if (arguments.containsKey("cy") != that.arguments.containsKey("cy")) {
        return false;
      }
      if (getCy() != that.getCy()) {
        return false;
      }
      if (arguments.containsKey("width") != that.arguments.containsKey("width")) {
        return false;
      }
      if (getWidth() != that.getWidth()) {
        return false;
      }
      if (arguments.containsKey("height") != that.arguments.containsKey("height")) {
        return false;
      }
      if (getHeight() != that.getHeight()) {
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
      // Example with cx=1, cy=2, width=3, height=4: 32, then 994, 30817, 955331, and finally
      // 29615261 + actionId; the sums wrap silently on int overflow.
      result = 31 * result + getCx();
      result = 31 * result + getCy();
      result = 31 * result + getWidth();
      result = 31 * result + getHeight();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists all four values in argument order after the action id.
      return "ActionMirodorProfileFragmentToEditAccountProfileFragment(actionId=" + getActionId() + "){"
          + "cx=" + getCx()
          + ", cy=" + getCy()
          + ", width=" + getWidth()
          + ", height=" + getHeight()
          + "}";
    }
  }

  /**
   * The constructor always stores addingMirodor, so b() always writes the boolean.
   */
  public static class ActionToScanBarcodeIntro implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToScanBarcodeIntro(boolean addingMirodor) {
      // Boxes the flag; getAddingMirodor unboxes it again.
      this.arguments.put("addingMirodor", addingMirodor);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("addingMirodor")) {
        // Unboxes the stored Boolean into the primitive that putBoolean needs.
        boolean addingMirodor = (boolean) arguments.get("addingMirodor");
        __result.putBoolean("addingMirodor", addingMirodor);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_mirodorProfileFragment_to_scanBarcodeIntroFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getAddingMirodor() {
      return (boolean) arguments.get("addingMirodor");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToScanBarcodeIntro that = (ActionToScanBarcodeIntro) object;
      if (arguments.containsKey("addingMirodor") != that.arguments.containsKey("addingMirodor")) {
        return false;
      }
      // Booleans compare by value after the key-presence check; the action id is compared last.
      if (getAddingMirodor() != that.getAddingMirodor()) {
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
      // true contributes 1 and false 0, so the result is 992 + actionId for true and 961 +
      // actionId for false.
      result = 31 * result + (getAddingMirodor() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMirodorProfileFragmentToScanBarcodeIntroFragment(actionId=" + getActionId() + "){"
          + "addingMirodor=" + getAddingMirodor()
          + "}";
    }
  }
}
