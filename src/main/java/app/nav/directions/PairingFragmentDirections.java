/*
 * Builds the navigation directions for the app's global actions, each pairing a fixed action id
 * from R with the argument values its destination expects. Argument-free actions come back as
 * ActionOnlyNavDirections, and the rest come back as one of the nested classes. Each nested class
 * keeps its values in a private HashMap whose keys are the same strings later used in the Bundle.
 * getArguments, the typed getters, equals, hashCode and toString all read that map, so two
 * directions for the same action with the same stored values compare equal.
 * ActionGlobalUpgradePlanFragment is the only one that can be changed after it is built, through
 * its chained setters.
 */
package app.nav.directions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.mirodor.app.R;
import com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragment;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation directions for the app's global actions.
 */
public class PairingFragmentDirections {

  /**
   * Returns a new object on every call, and the constructor stores all three values. campaignId
   * may be null, and it is then stored and later sent to the Bundle as a null string.
   */
  public static ActionGlobalBuyItNow actionGlobalBuyItNow(boolean forKids, String campaignId, boolean directToBuy) {
    return new ActionGlobalBuyItNow(forKids, campaignId, directToBuy);
  }

  /**
   * ActionOnlyNavDirections carries only the action id, so the destination receives no values from
   * this call. The same holds for the login, photo picker, survey and tile redirect factories
   * below.
   */
  public static NavDirections actionGlobalCameraCaptureFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_cameraCaptureFragment);
  }

  public static ActionGlobalCoppaCompliancy actionGlobalCoppaCompliancy(boolean isSetup) {
    return new ActionGlobalCoppaCompliancy(isSetup);
  }

  /**
   * deviceId must not be null, because the constructor throws IllegalArgumentException before
   * storing anything. screenNumber accepts any int.
   */
  public static ActionGlobalEmergencyModeBottomSheetFragment actionGlobalEmergencyModeBottomSheetFragment(
      String deviceId, int screenNumber) {
    return new ActionGlobalEmergencyModeBottomSheetFragment(deviceId, screenNumber);
  }

  /**
   * Unlike the emergency-mode factory, this one accepts a null deviceId and passes it through
   * unchanged.
   */
  public static ActionGlobalSetupManagerFragment actionGlobalSetupManagerFragment(String deviceId) {
    return new ActionGlobalSetupManagerFragment(deviceId);
  }

  public static ActionGlobalLocationPermissionFragment actionGlobalLocationPermissionFragment(boolean isSetup) {
    return new ActionGlobalLocationPermissionFragment(isSetup);
  }

  public static NavDirections actionGlobalLogin() {
    return new ActionOnlyNavDirections(R.id.action_global_login);
  }

  public static NavDirections actionGlobalPhotoPicker() {
    return new ActionOnlyNavDirections(R.id.action_global_photo_picker);
  }

  /**
   * iccid may be null, but a null errorFrom makes the constructor throw IllegalArgumentException.
   */
  public static ActionGlobalSomethingWentWrongFragment actionGlobalSomethingWentWrongFragment(
      String iccid, SomethingWentWrongFragment.ErrorFrom errorFrom) {
    return new ActionGlobalSomethingWentWrongFragment(iccid, errorFrom);
  }

  public static NavDirections actionGlobalSurvey() {
    return new ActionOnlyNavDirections(R.id.action_global_survey);
  }

  public static NavDirections actionGlobalTileRedirect() {
    return new ActionOnlyNavDirections(R.id.action_global_tile_redirect);
  }

  /**
   * Takes no values. offerId and currentId are added afterwards with the chained setters, e.g.
   * actionGlobalUpgradePlanFragment().setOfferId("a").setCurrentId("b").
   */
  public static ActionGlobalUpgradePlanFragment actionGlobalUpgradePlanFragment() {
    return new ActionGlobalUpgradePlanFragment();
  }

  /**
   * tpIdToSetup is boxed to Long and deviceSetup to Boolean inside the constructor, which also
   * decides the Bundle key for the flag.
   */
  public static ActionGlobalWifiSetupNavGraph actionGlobalWifiSetupNavGraph(long tpIdToSetup, boolean deviceSetup) {
    return new ActionGlobalWifiSetupNavGraph(tpIdToSetup, deviceSetup);
  }

  public static class ActionGlobalBuyItNow implements NavDirections {
    /**
     * Raw map from Bundle key to boxed value, so every read casts back to the declared type. The
     * constructor always puts all three keys, which keeps the boolean getters from unboxing a
     * missing value.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalBuyItNow(boolean forKids, String campaignId, boolean directToBuy) {
      arguments.put("forKids", forKids);
      arguments.put("campaignId", campaignId);
      arguments.put("directToBuy", directToBuy);
    }

    @Override
    public int getActionId() {
      return R.id.action_global_buy_it_now;
    }

    @Override
    public Bundle getArguments() {
      // A fresh Bundle is filled on each call, so changes a caller makes to it do not reach this
      // object's map.
      Bundle bundle = new Bundle();
      // Each key is copied only if present. In this class all keys are always present, so the
      // guards never skip a value.
      if (arguments.containsKey("forKids")) {
        bundle.putBoolean("forKids", (Boolean) arguments.get("forKids"));
      }
      if (arguments.containsKey("campaignId")) {
        bundle.putString("campaignId", (String) arguments.get("campaignId"));
      }
      if (arguments.containsKey("directToBuy")) {
        bundle.putBoolean("directToBuy", (Boolean) arguments.get("directToBuy"));
      }
      return bundle;
    }

    public String getCampaignId() {
      return (String) arguments.get("campaignId");
    }

    public boolean getDirectToBuy() {
      // Unboxing would throw NullPointerException if the key were absent, which the constructor
      // rules out.
      return (Boolean) arguments.get("directToBuy");
    }

    public boolean getForKids() {
      return (Boolean) arguments.get("forKids");
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // The getClass comparison rejects subclasses and other direction types. Each key is then
      // checked for presence first and value second, in constructor order, and the action id is
      // compared last.
      if (o != null && getClass() == o.getClass()) {
        ActionGlobalBuyItNow that = (ActionGlobalBuyItNow) o;
        if (arguments.containsKey("forKids") != that.arguments.containsKey("forKids")) {
          return false;
        }
        if (getForKids() != that.getForKids()) {
          return false;
        }
        if (arguments.containsKey("campaignId") != that.arguments.containsKey("campaignId")) {
          return false;
        }
        // Null-safe comparison: two null campaign ids are equal, and a null never equals a
        // non-null id.
        if (getCampaignId() != null ? !getCampaignId().equals(that.getCampaignId()) : that.getCampaignId() != null) {
          return false;
        }
        if (arguments.containsKey("directToBuy") != that.arguments.containsKey("directToBuy")) {
          return false;
        }
        if (getDirectToBuy() != that.getDirectToBuy()) {
          return false;
        }
        return getActionId() == that.getActionId();
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Folds each field in with the multiplier 31. For example, forKids true, campaignId null and
      // directToBuy false gives ((32*31+0)*31+0)*31 = 953312, plus the action id. int overflow
      // wraps silently.
      return ((((getForKids() ? 1 : 0) + 31) * 31 + (getCampaignId() != null ? getCampaignId().hashCode() : 0)) * 31
          + (getDirectToBuy() ? 1 : 0)) * 31 + getActionId();
    }

    @Override
    public String toString() {
      return "ActionGlobalBuyItNow(actionId=" + getActionId() + "){forKids=" + getForKids() + ", campaignId="
          + getCampaignId() + ", directToBuy=" + getDirectToBuy() + "}";
    }
  }

  public static class ActionGlobalCoppaCompliancy implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalCoppaCompliancy(boolean isSetup) {
      arguments.put("isSetup", isSetup);
    }

    @Override
    public int getActionId() {
      return R.id.action_global_coppaCompliancy;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // The constructor always stores isSetup, so this branch always copies it.
      if (arguments.containsKey("isSetup")) {
        bundle.putBoolean("isSetup", (Boolean) arguments.get("isSetup"));
      }
      return bundle;
    }

    public boolean getIsSetup() {
      return (Boolean) arguments.get("isSetup");
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o != null && getClass() == o.getClass()) {
        ActionGlobalCoppaCompliancy that = (ActionGlobalCoppaCompliancy) o;
        if (arguments.containsKey("isSetup") != that.arguments.containsKey("isSetup")) {
          return false;
        }
        if (getIsSetup() != that.getIsSetup()) {
          return false;
        }
        return getActionId() == that.getActionId();
      }
      return false;
    }

    @Override
    public int hashCode() {
      // isSetup true gives 32*31 = 992 plus the action id, and false gives 31*31 = 961 plus the
      // action id.
      return ((getIsSetup() ? 1 : 0) + 31) * 31 + getActionId();
    }

    @Override
    public String toString() {
      return "ActionGlobalCoppaCompliancy(actionId=" + getActionId() + "){isSetup=" + getIsSetup() + "}";
    }
  }

  public static class ActionGlobalSomethingWentWrongFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalSomethingWentWrongFragment(String iccid, SomethingWentWrongFragment.ErrorFrom errorFrom) {
      // iccid is stored without a check, and a null is later sent through putString as a null
      // string.
      arguments.put("iccid", iccid);
      // Rejecting null here means a built object always holds a non-null errorFrom for
      // getArguments, equals and hashCode.
      if (errorFrom == null) {
        throw new IllegalArgumentException("Argument \"errorFrom\" is marked as non-null but was passed a null value.");
      }
      arguments.put("errorFrom", errorFrom);
    }

    @Override
    public int getActionId() {
      return R.id.action_global_somethingWentWrongFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (arguments.containsKey("iccid")) {
        bundle.putString("iccid", (String) arguments.get("iccid"));
      }
      if (arguments.containsKey("errorFrom")) {
        SomethingWentWrongFragment.ErrorFrom errorFrom =
            (SomethingWentWrongFragment.ErrorFrom) arguments.get("errorFrom");
        // The choice of put method depends on the declared class of ErrorFrom, not on the runtime
        // value. A class that is not Parcelable goes down the Serializable path, and enums reach
        // it because java.lang.Enum implements Serializable.
        if (!Parcelable.class.isAssignableFrom(SomethingWentWrongFragment.ErrorFrom.class) && errorFrom != null) {
          if (!Serializable.class.isAssignableFrom(SomethingWentWrongFragment.ErrorFrom.class)) {
            // Reached only when ErrorFrom is neither Parcelable nor Serializable. The failure then
            // surfaces when getArguments is called, not when the object is built.
            throw new UnsupportedOperationException(SomethingWentWrongFragment.ErrorFrom.class.getName()
                + " must implement Parcelable or Serializable or must be an Enum.");
          }
          bundle.putSerializable("errorFrom", (Serializable) Serializable.class.cast(errorFrom));
        } else {
          // Used when ErrorFrom is Parcelable, or when the value is null, since Class.cast of null
          // returns null.
          bundle.putParcelable("errorFrom", (Parcelable) Parcelable.class.cast(errorFrom));
        }
      }
      return bundle;
    }

    public SomethingWentWrongFragment.ErrorFrom getErrorFrom() {
      return (SomethingWentWrongFragment.ErrorFrom) arguments.get("errorFrom");
    }

    public String getIccid() {
      return (String) arguments.get("iccid");
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o != null && getClass() == o.getClass()) {
        ActionGlobalSomethingWentWrongFragment that = (ActionGlobalSomethingWentWrongFragment) o;
        if (arguments.containsKey("iccid") != that.arguments.containsKey("iccid")) {
          return false;
        }
        if (getIccid() != null ? !getIccid().equals(that.getIccid()) : that.getIccid() != null) {
          return false;
        }
        if (arguments.containsKey("errorFrom") != that.arguments.containsKey("errorFrom")) {
          return false;
        }
        // errorFrom is compared with equals, so for an enum this is the same constant.
        if (getErrorFrom() != null ? !getErrorFrom().equals(that.getErrorFrom()) : that.getErrorFrom() != null) {
          return false;
        }
        return getActionId() == that.getActionId();
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With iccid null and errorFrom null this gives (0+31)*31 = 961, then 961*31 = 29791, plus
      // the action id.
      return (((getIccid() != null ? getIccid().hashCode() : 0) + 31) * 31
          + (getErrorFrom() != null ? getErrorFrom().hashCode() : 0)) * 31 + getActionId();
    }

    @Override
    public String toString() {
      return "ActionGlobalSomethingWentWrongFragment(actionId=" + getActionId() + "){iccid=" + getIccid()
          + ", errorFrom=" + getErrorFrom() + "}";
    }
  }

  public static class ActionGlobalSetupManagerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalSetupManagerFragment(String deviceId) {
      // deviceId is stored even when null, so the key is always present and getArguments always
      // writes it.
      arguments.put("deviceId", deviceId);
    }

    @Override
    public int getActionId() {
      return R.id.action_global_mirodorSetupManagerFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (arguments.containsKey("deviceId")) {
        bundle.putString("deviceId", (String) arguments.get("deviceId"));
      }
      return bundle;
    }

    public String getDeviceId() {
      return (String) arguments.get("deviceId");
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o != null && getClass() == o.getClass()) {
        ActionGlobalSetupManagerFragment that = (ActionGlobalSetupManagerFragment) o;
        if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
          return false;
        }
        // Null-safe: two null device ids compare equal.
        if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
          return false;
        }
        return getActionId() == that.getActionId();
      }
      return false;
    }

    @Override
    public int hashCode() {
      // A null deviceId contributes 0, giving 31*31 = 961 plus the action id.
      return ((getDeviceId() != null ? getDeviceId().hashCode() : 0) + 31) * 31 + getActionId();
    }

    @Override
    public String toString() {
      return "ActionGlobalMirodorSetupManagerFragment(actionId=" + getActionId() + "){deviceId=" + getDeviceId() + "}";
    }
  }

  public static class ActionGlobalWifiSetupNavGraph implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalWifiSetupNavGraph(long tpIdToSetup, boolean deviceSetup) {
      arguments.put("tpIdToSetup", tpIdToSetup);
      // The deviceSetup parameter is stored and sent under the key "mirodorSetup", not under its
      // own name. The receiving destination reads that key, so renaming only one side drops the
      // flag.
      arguments.put("mirodorSetup", deviceSetup);
    }

    @Override
    public int getActionId() {
      return R.id.action_global_wifi_setup_nav_graph;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (arguments.containsKey("tpIdToSetup")) {
        // Unboxes the stored Long and writes it as a primitive long.
        bundle.putLong("tpIdToSetup", (Long) arguments.get("tpIdToSetup"));
      }
      if (arguments.containsKey("mirodorSetup")) {
        bundle.putBoolean("mirodorSetup", (Boolean) arguments.get("mirodorSetup"));
      }
      return bundle;
    }

    public boolean getDeviceSetup() {
      // Reads the renamed key set in the constructor, not a key named after this getter.
      return (Boolean) arguments.get("mirodorSetup");
    }

    public long getTpIdToSetup() {
      return (Long) arguments.get("tpIdToSetup");
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o != null && getClass() == o.getClass()) {
        ActionGlobalWifiSetupNavGraph that = (ActionGlobalWifiSetupNavGraph) o;
        if (arguments.containsKey("tpIdToSetup") != that.arguments.containsKey("tpIdToSetup")) {
          return false;
        }
        if (getTpIdToSetup() != that.getTpIdToSetup()) {
          return false;
        }
        if (arguments.containsKey("mirodorSetup") != that.arguments.containsKey("mirodorSetup")) {
          return false;
        }
        if (getDeviceSetup() != that.getDeviceSetup()) {
          return false;
        }
        return getActionId() == that.getActionId();
      }
      return false;
    }

    @Override
    public int hashCode() {
      // The long is folded to an int by XOR-ing its high 32 bits into its low 32 bits. For
      // example, tpIdToSetup 5 with the flag false gives ((5+31)*31+0)*31 = 34596, plus the action
      // id.
      return (((int) (getTpIdToSetup() ^ getTpIdToSetup() >>> 32) + 31) * 31 + (getDeviceSetup() ? 1 : 0)) * 31
          + getActionId();
    }

    @Override
    public String toString() {
      // The flag is labelled with its stored key rather than the getter's name.
      return "ActionGlobalWifiSetupNavGraph(actionId=" + getActionId() + "){tpIdToSetup=" + getTpIdToSetup()
          + ", mirodorSetup=" + getDeviceSetup() + "}";
    }
  }

  public static class ActionGlobalLocationPermissionFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalLocationPermissionFragment(boolean isSetup) {
      // Same single-flag layout as ActionGlobalCoppaCompliancy, but with a different action id.
      arguments.put("isSetup", isSetup);
    }

    @Override
    public int getActionId() {
      return R.id.action_global_locationPermissionFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (arguments.containsKey("isSetup")) {
        bundle.putBoolean("isSetup", (Boolean) arguments.get("isSetup"));
      }
      return bundle;
    }

    public boolean getIsSetup() {
      return (Boolean) arguments.get("isSetup");
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o != null && getClass() == o.getClass()) {
        ActionGlobalLocationPermissionFragment that = (ActionGlobalLocationPermissionFragment) o;
        if (arguments.containsKey("isSetup") != that.arguments.containsKey("isSetup")) {
          return false;
        }
        if (getIsSetup() != that.getIsSetup()) {
          return false;
        }
        return getActionId() == that.getActionId();
      }
      return false;
    }

    @Override
    public int hashCode() {
      // With isSetup true this gives 992 plus the action id, so it can collide with the COPPA hash
      // only if the two action ids are equal.
      return ((getIsSetup() ? 1 : 0) + 31) * 31 + getActionId();
    }

    @Override
    public String toString() {
      return "ActionGlobalLocationPermissionFragment(actionId=" + getActionId() + "){isSetup=" + getIsSetup() + "}";
    }
  }

  public static class ActionGlobalUpgradePlanFragment implements NavDirections {
    /**
     * Starts empty. Keys appear only through setOfferId and setCurrentId.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalUpgradePlanFragment() {}

    @Override
    public int getActionId() {
      return R.id.action_global_upgradePlanFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // An unset offerId is sent as the four-letter text "null". An offerId explicitly set to null
      // is sent as a real null string, so the destination can tell the two apart.
      if (arguments.containsKey("offerId")) {
        bundle.putString("offerId", (String) arguments.get("offerId"));
      } else {
        bundle.putString("offerId", "null");
      }
      if (arguments.containsKey("currentId")) {
        bundle.putString("currentId", (String) arguments.get("currentId"));
      } else {
        // Same default as offerId: an unset currentId becomes the text "null".
        bundle.putString("currentId", "null");
      }
      return bundle;
    }

    public String getCurrentId() {
      // Returns a Java null when unset, which differs from the "null" text that getArguments
      // sends.
      return (String) arguments.get("currentId");
    }

    public String getOfferId() {
      return (String) arguments.get("offerId");
    }

    /**
     * Mutates this instance and returns it for chaining. The change alters equals and hashCode, so
     * the object should not be mutated while it sits in a hash-based collection.
     */
    public ActionGlobalUpgradePlanFragment setCurrentId(String currentId) {
      arguments.put("currentId", currentId);
      return this;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o != null && getClass() == o.getClass()) {
        ActionGlobalUpgradePlanFragment that = (ActionGlobalUpgradePlanFragment) o;
        // An id that was never set and one set to null give the same getter result but are unequal
        // here, because of the presence check.
        if (arguments.containsKey("offerId") != that.arguments.containsKey("offerId")) {
          return false;
        }
        if (getOfferId() != null ? !getOfferId().equals(that.getOfferId()) : that.getOfferId() != null) {
          return false;
        }
        if (arguments.containsKey("currentId") != that.arguments.containsKey("currentId")) {
          return false;
        }
        if (getCurrentId() != null ? !getCurrentId().equals(that.getCurrentId()) : that.getCurrentId() != null) {
          return false;
        }
        return getActionId() == that.getActionId();
      }
      return false;
    }

    /**
     * Overwrites any earlier offerId and returns this, so calls can be chained in any order.
     */
    public ActionGlobalUpgradePlanFragment setOfferId(String offerId) {
      arguments.put("offerId", offerId);
      return this;
    }

    @Override
    public int hashCode() {
      // Unset and null ids both contribute 0, so the hash stays consistent with equals. Both unset
      // gives 961*31 = 29791 plus the action id.
      return (((getOfferId() != null ? getOfferId().hashCode() : 0) + 31) * 31
          + (getCurrentId() != null ? getCurrentId().hashCode() : 0)) * 31 + getActionId();
    }

    @Override
    public String toString() {
      return "ActionGlobalUpgradePlanFragment(actionId=" + getActionId() + "){offerId=" + getOfferId()
          + ", currentId=" + getCurrentId() + "}";
    }
  }

  public static class ActionGlobalEmergencyModeBottomSheetFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalEmergencyModeBottomSheetFragment(String deviceId, int screenNumber) {
      // Checked before any put, so a rejected call leaves no partially filled map.
      if (deviceId == null) {
        throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
      }
      arguments.put("deviceId", deviceId);
      // screenNumber is boxed to Integer. getScreenNumber and getArguments unbox it, which is safe
      // because the key is always stored.
      arguments.put("screenNumber", screenNumber);
    }

    @Override
    public int getActionId() {
      return R.id.action_global_emergencyModeBottomSheetFragment;
    }

    @Override
    public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (arguments.containsKey("deviceId")) {
        bundle.putString("deviceId", (String) arguments.get("deviceId"));
      }
      if (arguments.containsKey("screenNumber")) {
        bundle.putInt("screenNumber", (Integer) arguments.get("screenNumber"));
      }
      return bundle;
    }

    public String getDeviceId() {
      return (String) arguments.get("deviceId");
    }

    public int getScreenNumber() {
      return (Integer) arguments.get("screenNumber");
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (o != null && getClass() == o.getClass()) {
        ActionGlobalEmergencyModeBottomSheetFragment that = (ActionGlobalEmergencyModeBottomSheetFragment) o;
        if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
          return false;
        }
        // deviceId can never be null here because of the constructor check, but the comparison
        // still handles null.
        if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
          return false;
        }
        if (arguments.containsKey("screenNumber") != that.arguments.containsKey("screenNumber")) {
          return false;
        }
        if (getScreenNumber() != that.getScreenNumber()) {
          return false;
        }
        return getActionId() == that.getActionId();
      }
      return false;
    }

    @Override
    public int hashCode() {
      // screenNumber enters the hash directly. For example, with deviceId hash h and screenNumber
      // 2 the result is ((h+31)*31+2)*31 plus the action id, wrapping on int overflow.
      return (((getDeviceId() != null ? getDeviceId().hashCode() : 0) + 31) * 31 + getScreenNumber()) * 31
          + getActionId();
    }

    @Override
    public String toString() {
      return "ActionGlobalEmergencyModeBottomSheetFragment(actionId=" + getActionId() + "){deviceId=" + getDeviceId()
          + ", screenNumber=" + getScreenNumber() + "}";
    }
  }
}
