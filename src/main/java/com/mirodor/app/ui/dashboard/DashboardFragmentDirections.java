/*
 * Builds the navigation actions that leave the dashboard screen, each as a NavDirections that
 * pairs a destination action id with an argument Bundle. Callers use the static factory methods.
 * Those with no arguments return an ActionOnlyNavDirections, four delegate to global actions in
 * PairingFragmentDirections, and the rest return one of the nested action classes. Each nested
 * class keeps its arguments in a private map, and getArguments copies them into a new Bundle under
 * the same string keys. Some classes write a default for an argument that was never set. equals
 * and hashCode cover both the stored arguments and the action id.
 */
package com.mirodor.app.ui.dashboard;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.nav.directions.PairingFragmentDirections;

import com.mirodor.app.R;

import java.util.HashMap;

/**
 * Has only static factories and nested action types, and no state of its own.
 */
public class DashboardFragmentDirections {
  @NonNull
  public static PairingFragmentDirections.ActionGlobalCoppaCompliancy toRegistrationFlow(boolean isInSetupFlow) {
    // Passes isInSetupFlow unchanged to PairingFragmentDirections, so that class's action type
    // owns how this argument is stored and bundled.
    return PairingFragmentDirections.actionGlobalCoppaCompliancy(isInSetupFlow);
  }

  @NonNull
  public static PairingFragmentDirections.ActionGlobalSetupManagerFragment toDeviceFlow(@NonNull String flowType) {
    // flowType is passed through unchanged; no null check runs at this level.
    return PairingFragmentDirections.actionGlobalSetupManagerFragment(flowType);
  }

  @NonNull
  public static PairingFragmentDirections.ActionGlobalLocationPermissionFragment toSettingsFlow(boolean openAppSettings) {
    // openAppSettings is handed unchanged to the global location permission action.
    return PairingFragmentDirections.actionGlobalLocationPermissionFragment(openAppSettings);
  }

  @NonNull
  public static NavDirections toDashboardHome() {
    // Returns whatever PairingFragmentDirections.actionGlobalSurvey() builds; nothing from this
    // class is added to it.
    return PairingFragmentDirections.actionGlobalSurvey();
  }

  @NonNull
  public static NavDirections toAccountRegistration() {
    // An ActionOnlyNavDirections carries only the action id and an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_oneMapDashboardFragment_to_accountRegistrationFragment);
  }

  @NonNull
  public static AddRetailMirodorAction toAddRetailMirodor(boolean outOfBox) {
    // The boolean is stored under a different key than its parameter name, as the class comment
    // below explains.
    return new AddRetailMirodorAction(outOfBox);
  }

  @NonNull
  public static NavDirections toCareTeamManage() {
    return new ActionOnlyNavDirections(R.id.action_oneMapDashboardFragment_to_careTeamManageFragment);
  }

  @NonNull
  public static CareTeamNotificationOobeAction toCareTeamNotificationOobe(@NonNull String deviceId,
      @Nullable String careTeamName, @Nullable String careTeamBitName) {
    // A null deviceId fails inside the constructor with IllegalArgumentException, while either
    // care team name may be null.
    return new CareTeamNotificationOobeAction(deviceId, careTeamName, careTeamBitName);
  }

  @NonNull
  public static NavDirections toHelpCenter() {
    return new ActionOnlyNavDirections(R.id.action_oneMapDashboardFragment_to_helpCenterWebViewFragment);
  }

  @NonNull
  public static NavDirections toHomeWifiHealthCheck() {
    return new ActionOnlyNavDirections(R.id.action_oneMapDashboardFragment_to_homeWifiHealthCheckFragment);
  }

  @NonNull
  public static MirodorProfileAction toMirodorProfile() {
    // No method can set arguments on the returned action, so its Bundle always carries empty
    // origin and deviceId strings.
    return new MirodorProfileAction();
  }

  @NonNull
  public static LiveModeAction toLiveMode() {
    // Returns an empty builder; callers chain setDeviceId and setDeepLinked before navigating, and
    // any unset value falls back to its default in getArguments.
    return new LiveModeAction();
  }

  @NonNull
  public static LocationHistoryAction toLocationHistory(@NonNull String deviceId) {
    // Fails with IllegalArgumentException for a null deviceId, because the constructor checks it
    // before storing.
    return new LocationHistoryAction(deviceId);
  }

  @NonNull
  public static NavDirections toMockDarwinDeviceDialog() {
    return new ActionOnlyNavDirections(R.id.action_oneMapDashboardFragment_to_mockDarwinDeviceDialogFragment);
  }

  @NonNull
  public static NavDirections toSettings() {
    return new ActionOnlyNavDirections(R.id.action_oneMapDashboardFragment_to_settingsFragment);
  }

  @NonNull
  public static NavDirections toTrustedPlaceNotifications() {
    return new ActionOnlyNavDirections(R.id.action_oneMapDashboardFragment_to_trustedPlaceNotificationsFragment);
  }

  @NonNull
  public static GalriVikManageAction toGalriVikManage() {
    // The returned action's Bundle always holds an empty url and campaign_id 0, because nothing
    // puts those keys.
    return new GalriVikManageAction();
  }

  /**
   * outOfBox is stored and sent under the key "addingMirodor". Anything reading the bundle must use
   * that key, not the parameter name.
   */
  public static class AddRetailMirodorAction implements NavDirections {
    /**
     * Raw map from Bundle key to boxed value. Getters cast values back to their expected type, so
     * a key must only ever hold that type.
     */
    private final HashMap arguments = new HashMap();

    private AddRetailMirodorAction(boolean outOfBox) {
      // The constructor always sets this key, so getArguments and getAddingMirodor always find it.
      this.arguments.put("addingMirodor", outOfBox);
    }

    @Override
    @IdRes
    public int getActionId() {
      // This constant is also mixed into equals and hashCode.
      return R.id.action_oneMapDashboardFragment_to_addretailjiobit;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing it does not change the stored arguments.
      Bundle __result = new Bundle();
      if (arguments.containsKey("addingMirodor")) {
        boolean addingMirodor = (boolean) arguments.get("addingMirodor");
        __result.putBoolean("addingMirodor", addingMirodor);
      }
      return __result;
    }

    public boolean getAddingMirodor() {
      return (boolean) arguments.get("addingMirodor");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses getClass rather than instanceof, so only instances of exactly this class can be
      // equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      AddRetailMirodorAction that = (AddRetailMirodorAction) object;
      // Key presence is compared before the values, so two actions match only when they set the
      // same keys and hold equal values.
      if (arguments.containsKey("addingMirodor") != that.arguments.containsKey("addingMirodor")) {
        return false;
      }
      if (getAddingMirodor() != that.getAddingMirodor()) {
        return false;
      }
      // Always equal once getClass has matched, because getActionId returns a constant.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Worked example: addingMirodor true gives 31*1+1 = 32, then 31*32 + action id = 992 +
      // action id; false gives 31, then 961 + action id. Any int overflow wraps silently.
      result = 31 * result + (getAddingMirodor() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOneMapDashboardFragmentToAddretailjiobit(actionId=" + getActionId() + "){"
          + "addingMirodor=" + getAddingMirodor()
          + "}";
    }
  }

  /**
   * deviceId is required. The two care team names may be null, but they are stored anyway, so all
   * three keys are always present.
   */
  public static class CareTeamNotificationOobeAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private CareTeamNotificationOobeAction(@NonNull String deviceId, @Nullable String careTeamName,
        @Nullable String careTeamBitName) {
      // The @NonNull annotation does not stop a null at runtime, so the check is explicit and runs
      // before anything is stored.
      if (deviceId == null) {
        throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deviceId", deviceId);
      // Storing a null name still creates the key, so getArguments writes that key into the Bundle
      // with a null string value.
      this.arguments.put("careTeamName", careTeamName);
      this.arguments.put("careTeamBitName", careTeamBitName);
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_oneMapDashboardFragment_to_careTeamNotificationOOBEFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor puts all three keys, so each of these branches runs on every call.
      if (arguments.containsKey("deviceId")) {
        String deviceId = (String) arguments.get("deviceId");
        __result.putString("deviceId", deviceId);
      }
      if (arguments.containsKey("careTeamName")) {
        String careTeamName = (String) arguments.get("careTeamName");
        __result.putString("careTeamName", careTeamName);
      }
      if (arguments.containsKey("careTeamBitName")) {
        String careTeamBitName = (String) arguments.get("careTeamBitName");
        __result.putString("careTeamBitName", careTeamBitName);
      }
      return __result;
    }

    @Nullable
    public String getCareTeamBitName() {
      return (String) arguments.get("careTeamBitName");
    }

    @Nullable
    public String getCareTeamName() {
      return (String) arguments.get("careTeamName");
    }

    @NonNull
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
      CareTeamNotificationOobeAction that = (CareTeamNotificationOobeAction) object;
      if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
        return false;
      }
      // Null-aware comparison: two nulls count as equal, otherwise String.equals decides.
      if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
        return false;
      }
      if (arguments.containsKey("careTeamName") != that.arguments.containsKey("careTeamName")) {
        return false;
      }
      if (getCareTeamName() != null ? !getCareTeamName().equals(that.getCareTeamName()) : that.getCareTeamName() != null) {
        return false;
      }
      if (arguments.containsKey("careTeamBitName") != that.arguments.containsKey("careTeamBitName")) {
        return false;
      }
      if (getCareTeamBitName() != null ? !getCareTeamBitName().equals(that.getCareTeamBitName()) : that.getCareTeamBitName() != null) {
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
      // A null value adds 0 at its step; each step multiplies the running result by 31 before
      // adding, so field order affects the hash.
      result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
      result = 31 * result + (getCareTeamName() != null ? getCareTeamName().hashCode() : 0);
      result = 31 * result + (getCareTeamBitName() != null ? getCareTeamBitName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOneMapDashboardFragmentToCareTeamNotificationOOBEFragment(actionId=" + getActionId() + "){"
          + "deviceId=" + getDeviceId()
          + ", careTeamName=" + getCareTeamName()
          + ", careTeamBitName=" + getCareTeamBitName()
          + "}";
    }
  }

  /**
   * Starts with an empty map; both arguments are optional and are filled only through the chained
   * setters.
   */
  public static class LiveModeAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private LiveModeAction() {
    }

    @NonNull
    public LiveModeAction setDeviceId(@NonNull String deviceId) {
      // Rejects null with IllegalArgumentException; a second call replaces the earlier value, and
      // returning this allows chaining.
      if (deviceId == null) {
        throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deviceId", deviceId);
      return this;
    }

    @NonNull
    public LiveModeAction setDeepLinked(boolean deepLinked) {
      // Stores a boxed Boolean, which getDeepLinked and getArguments unbox again.
      this.arguments.put("deepLinked", deepLinked);
      return this;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_oneMapDashboardFragment_to_liveModeFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("deviceId")) {
        String deviceId = (String) arguments.get("deviceId");
        __result.putString("deviceId", deviceId);
      }
      else {
        // When setDeviceId was never called the Bundle gets an empty string. getDeviceId reads the
        // map directly and does not apply this default.
        __result.putString("deviceId", "");
      }
      if (arguments.containsKey("deepLinked")) {
        boolean deepLinked = (boolean) arguments.get("deepLinked");
        __result.putBoolean("deepLinked", deepLinked);
      }
      else {
        // Same default as getDeepLinked, so the Bundle and the getter agree when the flag is
        // unset.
        __result.putBoolean("deepLinked", false);
      }
      return __result;
    }

    public boolean getDeepLinked() {
      return arguments.containsKey("deepLinked") ? (boolean) arguments.get("deepLinked") : false;
    }

    @NonNull
    public String getDeviceId() {
      // Returns the stored value or null; it has no default, unlike getArguments.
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
      LiveModeAction that = (LiveModeAction) object;
      if (arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
        return false;
      }
      if (getDeviceId() != null ? !getDeviceId().equals(that.getDeviceId()) : that.getDeviceId() != null) {
        return false;
      }
      // An action with deepLinked explicitly set to false does not equal one where it was never
      // set, even though both Bundles hold false, because presence is compared first.
      if (arguments.containsKey("deepLinked") != that.arguments.containsKey("deepLinked")) {
        return false;
      }
      if (getDeepLinked() != that.getDeepLinked()) {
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
      // Example with nothing set: null deviceId adds 0 (31), false adds 0 (961), then 31*961 +
      // action id = 29791 + action id.
      result = 31 * result + (getDeepLinked() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOneMapDashboardFragmentToLiveModeFragment(actionId=" + getActionId() + "){"
          + "deviceId=" + getDeviceId()
          + ", deepLinked=" + getDeepLinked()
          + "}";
    }
  }

  /**
   * No method of this class puts into its map, so origin and deviceId are always absent: the
   * getters return null and getArguments writes empty strings.
   */
  public static class MirodorProfileAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private MirodorProfileAction() {
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_oneMapDashboardFragment_to_mirodorProfileFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always takes the else branch, because the key is never put.
      if (arguments.containsKey("origin")) {
        String origin = (String) arguments.get("origin");
        __result.putString("origin", origin);
      }
      else {
        __result.putString("origin", "");
      }
      if (arguments.containsKey("deviceId")) {
        String deviceId = (String) arguments.get("deviceId");
        __result.putString("deviceId", deviceId);
      }
      else {
        __result.putString("deviceId", "");
      }
      return __result;
    }

    @NonNull
    public String getDeviceId() {
      return (String) arguments.get("deviceId");
    }

    @NonNull
    public String getOrigin() {
      return (String) arguments.get("origin");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      MirodorProfileAction that = (MirodorProfileAction) object;
      // With no keys ever set, presence and values match for any two instances, so every
      // MirodorProfileAction equals every other one.
      if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
        return false;
      }
      if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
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
      // Both getters return null, so the hash is always 31*(31*31) + action id = 29791 + action
      // id.
      result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
      result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOneMapDashboardFragmentToMirodorProfileFragment(actionId=" + getActionId() + "){"
          + "origin=" + getOrigin()
          + ", deviceId=" + getDeviceId()
          + "}";
    }
  }

  /**
   * deviceId is required at construction, and no setter exists to change it later.
   */
  public static class LocationHistoryAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private LocationHistoryAction(@NonNull String deviceId) {
      if (deviceId == null) {
        throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("deviceId", deviceId);
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_oneMapDashboardFragment_to_locationHistoryFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true, because the constructor either stores deviceId or throws.
      if (arguments.containsKey("deviceId")) {
        String deviceId = (String) arguments.get("deviceId");
        __result.putString("deviceId", deviceId);
      }
      return __result;
    }

    @NonNull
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
      LocationHistoryAction that = (LocationHistoryAction) object;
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
      // deviceId is never null here, so its hash always contributes: 31*(31 + deviceId.hashCode())
      // + action id.
      result = 31 * result + (getDeviceId() != null ? getDeviceId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOneMapDashboardFragmentToLocationHistoryFragment(actionId=" + getActionId() + "){"
          + "deviceId=" + getDeviceId()
          + "}";
    }
  }

  /**
   * As in MirodorProfileAction, nothing puts into this map, so url and campaign_id fall back to
   * their defaults in every Bundle.
   */
  public static class GalriVikManageAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    private GalriVikManageAction() {
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_oneMapDashboardFragment_to_galriVikManageFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      else {
        __result.putString("url", "");
      }
      if (arguments.containsKey("campaign_id")) {
        // The cast unboxes a stored Long; the key must never hold another numeric box type.
        long campaignId = (long) arguments.get("campaign_id");
        __result.putLong("campaign_id", campaignId);
      }
      else {
        // The same 0L default is returned by getCampaignId, so the Bundle and the getter agree.
        __result.putLong("campaign_id", 0L);
      }
      return __result;
    }

    public long getCampaignId() {
      return arguments.containsKey("campaign_id") ? (long) arguments.get("campaign_id") : 0L;
    }

    @Nullable
    public String getUrl() {
      // Returns null when unset, while getArguments writes an empty string for the same case.
      return (String) arguments.get("url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      GalriVikManageAction that = (GalriVikManageAction) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("campaign_id") != that.arguments.containsKey("campaign_id")) {
        return false;
      }
      // Compares the long values directly, after the presence check above.
      if (getCampaignId() != that.getCampaignId()) {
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
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      // Folds the 64-bit value into an int by XOR-ing its high and low halves; for example,
      // (1L<<32)+5 gives 1 XOR 5 in the low word, so 4, and the default 0 gives 0.
      result = 31 * result + (int) (getCampaignId() ^ (getCampaignId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOneMapDashboardFragmentToGalriVikManageFragment(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", campaignId=" + getCampaignId()
          + "}";
    }
  }
}
