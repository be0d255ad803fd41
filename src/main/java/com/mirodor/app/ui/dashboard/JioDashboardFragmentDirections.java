/*
 * Builds the navigation directions for leaving the dashboard: each static factory returns a
 * NavDirections whose action id and argument Bundle a navigation controller uses. Argument-free
 * targets reuse ActionOnlyNavDirections, while targets with arguments get a nested class that
 * keeps values in a raw HashMap keyed by argument name. In every nested class getArguments copies
 * the map into a fresh Bundle, getters read the map back, and equals and hashCode look at key
 * presence, values and the action id, so two directions with the same arguments compare equal.
 * Some classes fill defaults only in the Bundle, leaving getters null when a key was never set.
 */
package com.mirodor.app.ui.dashboard;

import android.os.Bundle;

import com.mirodor.app.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import app.nav.directions.PairingFragmentDirections;

import java.util.HashMap;

public class JioDashboardFragmentDirections {

   /**
    * This method and the next three return global actions from PairingFragmentDirections, not dashboard-local
    * action ids.
    */
   public static NavDirections toDashboardDefault() {
      return PairingFragmentDirections.actionGlobalSurvey();
   }

   public static PairingFragmentDirections.ActionGlobalCoppaCompliancy toDeviceStatusFlag(boolean orderFlow) {
      return PairingFragmentDirections.actionGlobalCoppaCompliancy(orderFlow);
   }

   public static PairingFragmentDirections.ActionGlobalSetupManagerFragment toDeviceDetails(String deviceId) {
      return PairingFragmentDirections.actionGlobalSetupManagerFragment(deviceId);
   }

   public static PairingFragmentDirections.ActionGlobalLocationPermissionFragment toLocationFlag(boolean setRangeTap) {
      return PairingFragmentDirections.actionGlobalLocationPermissionFragment(setRangeTap);
   }

   /**
    * ActionOnlyNavDirections carries just the action id and an empty argument Bundle, so these
    * targets receive no arguments.
    */
   public static NavDirections toAccountRegistration() {
      return new ActionOnlyNavDirections(R.id.action_jioDashboardFragment_to_accountRegistrationFragment);
   }

   public static JioDashboardFragmentDirections.ActionToAddRetailMirodor toAddRetailMirodor(boolean addingMirodor) {
      return new JioDashboardFragmentDirections.ActionToAddRetailMirodor(addingMirodor);
   }

   public static JioDashboardFragmentDirections.ActionToCareTeamNotificationOobeFragment toCareTeamNotificationOobe(String deviceId, String careTeamName, String careTeamBitName) {
      return new JioDashboardFragmentDirections.ActionToCareTeamNotificationOobeFragment(deviceId, careTeamName, careTeamBitName);
   }

   public static NavDirections toHelpCenterWebView() {
      return new ActionOnlyNavDirections(R.id.action_jioDashboardFragment_to_helpCenterWebViewFragment);
   }

   public static NavDirections toHomeWifiHealthCheck() {
      return new ActionOnlyNavDirections(R.id.action_jioDashboardFragment_to_homeWifiHealthCheckFragment);
   }

   public static JioDashboardFragmentDirections.ActionToMirodorProfileFragment toMirodorProfile() {
      return new JioDashboardFragmentDirections.ActionToMirodorProfileFragment();
   }

   /**
    * Returns an action with no arguments stored; call setDeviceId or setDeepLinked on it before
    * navigating to pass them.
    */
   public static JioDashboardFragmentDirections.ActionToLiveModeFragment toLiveMode() {
      return new JioDashboardFragmentDirections.ActionToLiveModeFragment();
   }

   public static JioDashboardFragmentDirections.ActionToLocationHistoryFragment toLocationHistory(String deviceId) {
      return new JioDashboardFragmentDirections.ActionToLocationHistoryFragment(deviceId);
   }

   public static NavDirections toMockDarwinDeviceDialog() {
      return new ActionOnlyNavDirections(R.id.action_jioDashboardFragment_to_mockDarwinDeviceDialogFragment);
   }

   /**
    * deviceId may be null here, since neither this factory nor the constructor checks it; the four
    * ints are boxed into the action's map.
    */
   public static JioDashboardFragmentDirections.ActionToSetRangeFragment toSetRange(String deviceId, int cx, int cy, int width, int height) {
      return new JioDashboardFragmentDirections.ActionToSetRangeFragment(deviceId, cx, cy, width, height);
   }

   public static NavDirections toSettings() {
      return new ActionOnlyNavDirections(R.id.action_jioDashboardFragment_to_settingsFragment);
   }

   public static NavDirections toTrustedPlaceNotifications() {
      return new ActionOnlyNavDirections(R.id.action_jioDashboardFragment_to_trustedPlaceNotificationsFragment);
   }

   /**
    * The constructor always stores addingMirodor, so getArguments always writes it.
    */
   public static class ActionToAddRetailMirodor implements NavDirections {
      private final HashMap arguments = new HashMap();

      private ActionToAddRetailMirodor(boolean addingMirodor) {
         this.arguments.put("addingMirodor", addingMirodor);
      }

      @Override
      public Bundle getArguments() {
         // A new Bundle is built on each call, so callers can change the result without touching
         // this action.
         Bundle __result = new Bundle();
         if (this.arguments.containsKey("addingMirodor")) {
            boolean addingMirodor = (Boolean)this.arguments.get("addingMirodor");
            __result.putBoolean("addingMirodor", addingMirodor);
         }

         return __result;
      }

      @Override
      public int getActionId() {
         // Fixed for the class, so equals and hashCode still mix it in although two instances of
         // one class always share it.
         return R.id.action_jioDashboardFragment_to_addretailjiobit;
      }

      public boolean getAddingMirodor() {
         return (Boolean)this.arguments.get("addingMirodor");
      }

      @Override
      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            JioDashboardFragmentDirections.ActionToAddRetailMirodor that = (JioDashboardFragmentDirections.ActionToAddRetailMirodor)object;
            // Every instance holds the key, so the outcome rests on the flag and the action id:
            // toAddRetailMirodor(true) called twice gives two equal actions.
            if (this.arguments.containsKey("addingMirodor") != that.arguments.containsKey("addingMirodor")) {
               return false;
            } else if (this.getAddingMirodor() != that.getAddingMirodor()) {
               return false;
            } else {
               return this.getActionId() == that.getActionId();
            }
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         int result = 1;
         // Example: addingMirodor true gives (31 + 1) * 31 + id, that is 992 + id.
         return (result * 31 + (this.getAddingMirodor() ? 1 : 0)) * 31 + this.getActionId();
      }

      @Override
      public String toString() {
         return "ActionJioDashboardFragmentToAddretailjiobit(actionId=" + this.getActionId() + "){addingJiobit=" + this.getAddingMirodor() + "}";
      }
   }

   /**
    * Carries three strings; only deviceId is checked for null, so the two care-team names may be
    * null and are still stored as keys.
    */
   public static class ActionToCareTeamNotificationOobeFragment implements NavDirections {
      private final HashMap arguments = new HashMap();

      private ActionToCareTeamNotificationOobeFragment(String deviceId, String careTeamName, String careTeamBitName) {
         if (deviceId == null) {
            throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("deviceId", deviceId);
            this.arguments.put("careTeamName", careTeamName);
            this.arguments.put("careTeamBitName", careTeamBitName);
         }
      }

      @Override
      public Bundle getArguments() {
         Bundle __result = new Bundle();
         Object value;
         // Each key is copied only if present, but the constructor stores all three, so the Bundle
         // always gets three entries.
         if (this.arguments.containsKey("deviceId")) {
            value = (String)this.arguments.get("deviceId");
            __result.putString("deviceId", (String)value);
         }

         // A null care-team name is still stored as a key, so it reaches the Bundle as a null
         // string rather than being left out.
         if (this.arguments.containsKey("careTeamName")) {
            value = (String)this.arguments.get("careTeamName");
            __result.putString("careTeamName", (String)value);
         }

         if (this.arguments.containsKey("careTeamBitName")) {
            value = (String)this.arguments.get("careTeamBitName");
            __result.putString("careTeamBitName", (String)value);
         }

         return __result;
      }

      @Override
      public int getActionId() {
         return R.id.action_jioDashboardFragment_to_careTeamNotificationOOBEFragment;
      }

      public String getDeviceId() {
         // Never null for this class, since the constructor rejects a null deviceId; the other two
         // getters may return null.
         return (String)this.arguments.get("deviceId");
      }

      public String getCareTeamName() {
         return (String)this.arguments.get("careTeamName");
      }

      public String getCareTeamBitName() {
         return (String)this.arguments.get("careTeamBitName");
      }

      @Override
      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            JioDashboardFragmentDirections.ActionToCareTeamNotificationOobeFragment that = (JioDashboardFragmentDirections.ActionToCareTeamNotificationOobeFragment)object;
            // Each field is compared null-safely: two nulls match, a null and a non-null do not,
            // and otherwise String.equals decides.
            if (this.arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
               return false;
            } else {
               if (this.getDeviceId() != null) {
                  if (!this.getDeviceId().equals(that.getDeviceId())) {
                     return false;
                  }
               } else if (that.getDeviceId() != null) {
                  return false;
               }

               if (this.arguments.containsKey("careTeamName") != that.arguments.containsKey("careTeamName")) {
                  return false;
               } else {
                  if (this.getCareTeamName() != null) {
                     if (!this.getCareTeamName().equals(that.getCareTeamName())) {
                        return false;
                     }
                  } else if (that.getCareTeamName() != null) {
                     return false;
                  }

                  if (this.arguments.containsKey("careTeamBitName") != that.arguments.containsKey("careTeamBitName")) {
                     return false;
                  } else {
                     if (this.getCareTeamBitName() != null) {
                        if (!this.getCareTeamBitName().equals(that.getCareTeamBitName())) {
                           return false;
                        }
                     } else if (that.getCareTeamBitName() != null) {
                        return false;
                     }

                     return this.getActionId() == that.getActionId();
                  }
               }
            }
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         int result = 1;
         // A null field adds 0; with all three null the steps give 31, 961, 29791 and then 29791 *
         // 31 + actionId, that is 923521 + actionId.
         result = result * 31 + (this.getDeviceId() != null ? this.getDeviceId().hashCode() : 0);
         result = result * 31 + (this.getCareTeamName() != null ? this.getCareTeamName().hashCode() : 0);
         result = result * 31 + (this.getCareTeamBitName() != null ? this.getCareTeamBitName().hashCode() : 0);
         return result * 31 + this.getActionId();
      }

      @Override
      public String toString() {
         return "ActionJioDashboardFragmentToCareTeamNotificationOOBEFragment(actionId=" + this.getActionId() + "){deviceId=" + this.getDeviceId() + ", careTeamName=" + this.getCareTeamName() + ", careTeamBitName=" + this.getCareTeamBitName() + "}";
      }
   }

   /**
    * Built with no arguments and offering no setters, so the map stays empty for every instance.
    */
   public static class ActionToMirodorProfileFragment implements NavDirections {
      private final HashMap arguments = new HashMap();

      private ActionToMirodorProfileFragment() {
      }

      @Override
      public Bundle getArguments() {
         Bundle __result = new Bundle();
         // A missing key is written as an empty string rather than left out, so the destination
         // always receives both origin and deviceId.
         if (this.arguments.containsKey("origin")) {
            String origin = (String)this.arguments.get("origin");
            __result.putString("origin", origin);
         } else {
            __result.putString("origin", "");
         }

         if (this.arguments.containsKey("deviceId")) {
            String deviceId = (String)this.arguments.get("deviceId");
            __result.putString("deviceId", deviceId);
         } else {
            __result.putString("deviceId", "");
         }

         return __result;
      }

      @Override
      public int getActionId() {
         return R.id.action_jioDashboardFragment_to_mirodorProfileFragment;
      }

      /**
       * Reads the map directly, so this and getDeviceId return null while getArguments sends empty
       * strings.
       */
      public String getOrigin() {
         return (String)this.arguments.get("origin");
      }

      public String getDeviceId() {
         return (String)this.arguments.get("deviceId");
      }

      @Override
      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            JioDashboardFragmentDirections.ActionToMirodorProfileFragment that = (JioDashboardFragmentDirections.ActionToMirodorProfileFragment)object;
            // With both maps empty every check passes, so any two instances are equal and equals
            // reduces to the action id comparison.
            if (this.arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
               return false;
            } else {
               if (this.getOrigin() != null) {
                  if (!this.getOrigin().equals(that.getOrigin())) {
                     return false;
                  }
               } else if (that.getOrigin() != null) {
                  return false;
               }

               if (this.arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
                  return false;
               } else {
                  if (this.getDeviceId() != null) {
                     if (!this.getDeviceId().equals(that.getDeviceId())) {
                        return false;
                     }
                  } else if (that.getDeviceId() != null) {
                     return false;
                  }

                  return this.getActionId() == that.getActionId();
               }
            }
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         int result = 1;
         int originHash;
         if (this.getOrigin() != null) {
            originHash = this.getOrigin().hashCode();
         } else {
            originHash = 0;
         }

         int deviceIdHash;
         if (this.getDeviceId() != null) {
            deviceIdHash = this.getDeviceId().hashCode();
         } else {
            deviceIdHash = 0;
         }

         // Both null hashes add 0: ((1 * 31 + 0) * 31 + 0) * 31 + actionId gives 29791 + actionId,
         // the same for every instance.
         return ((result * 31 + originHash) * 31 + deviceIdHash) * 31 + this.getActionId();
      }

      @Override
      public String toString() {
         return "ActionJioDashboardFragmentToMirodorProfileFragment(actionId=" + this.getActionId() + "){origin=" + this.getOrigin() + ", deviceId=" + this.getDeviceId() + "}";
      }
   }

   /**
    * The map holds only keys a setter wrote, so presence in it records whether a value was given,
    * which equals and getArguments both rely on.
    */
   public static class ActionToLiveModeFragment implements NavDirections {
      private final HashMap arguments = new HashMap();

      private ActionToLiveModeFragment() {
      }

      /**
       * Rejects null with IllegalArgumentException, so a stored deviceId is never null; leaving it
       * unset is the only way to get null from getDeviceId.
       */
      public JioDashboardFragmentDirections.ActionToLiveModeFragment setDeviceId(String deviceId) {
         if (deviceId == null) {
            throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("deviceId", deviceId);
            return this;
         }
      }

      public JioDashboardFragmentDirections.ActionToLiveModeFragment setDeepLinked(boolean deepLinked) {
         this.arguments.put("deepLinked", deepLinked);
         return this;
      }

      @Override
      public Bundle getArguments() {
         Bundle __result = new Bundle();
         Object value;
         // Unset arguments fall back to defaults in the Bundle only: deviceId becomes the empty
         // string and deepLinked false.
         if (this.arguments.containsKey("deviceId")) {
            value = (String)this.arguments.get("deviceId");
            __result.putString("deviceId", (String)value);
         } else {
            __result.putString("deviceId", "");
         }

         if (this.arguments.containsKey("deepLinked")) {
            boolean deepLinked = (Boolean)this.arguments.get("deepLinked");
            __result.putBoolean("deepLinked", deepLinked);
         } else {
            __result.putBoolean("deepLinked", false);
         }

         return __result;
      }

      @Override
      public int getActionId() {
         return R.id.action_jioDashboardFragment_to_liveModeFragment;
      }

      public String getDeviceId() {
         // Returns null until setDeviceId has been called, even though getArguments sends an empty
         // string in that case.
         return (String)this.arguments.get("deviceId");
      }

      public boolean getDeepLinked() {
         // Short-circuits to false when the key is absent, so unboxing never sees a missing value.
         return this.arguments.containsKey("deepLinked") && (Boolean)this.arguments.get("deepLinked");
      }

      @Override
      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            JioDashboardFragmentDirections.ActionToLiveModeFragment that = (JioDashboardFragmentDirections.ActionToLiveModeFragment)object;
            if (this.arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
               return false;
            } else {
               if (this.getDeviceId() != null) {
                  if (!this.getDeviceId().equals(that.getDeviceId())) {
                     return false;
                  }
               } else if (that.getDeviceId() != null) {
                  return false;
               }

               // Presence is compared before value, so an action given setDeepLinked(false) is not
               // equal to one where it was never set, even though getDeepLinked and getArguments
               // agree for both.
               if (this.arguments.containsKey("deepLinked") != that.arguments.containsKey("deepLinked")) {
                  return false;
               } else if (this.getDeepLinked() != that.getDeepLinked()) {
                  return false;
               } else {
                  return this.getActionId() == that.getActionId();
               }
            }
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         int result = 1;
         int deviceIdHash;
         if (this.getDeviceId() != null) {
            deviceIdHash = this.getDeviceId().hashCode();
         } else {
            deviceIdHash = 0;
         }

         // Example: deviceId unset and deepLinked true give ((31 + 0) * 31 + 1) * 31 + actionId,
         // that is 29822 + actionId; presence is not hashed, so the two unequal cases above share
         // a hash.
         return ((result * 31 + deviceIdHash) * 31 + (this.getDeepLinked() ? 1 : 0)) * 31 + this.getActionId();
      }

      @Override
      public String toString() {
         // Prints getDeepLinked, so an unset flag shows as false.
         return "ActionJioDashboardFragmentToLiveModeFragment(actionId=" + this.getActionId() + "){deviceId=" + this.getDeviceId() + ", deepLinked=" + this.getDeepLinked() + "}";
      }
   }

   public static class ActionToLocationHistoryFragment implements NavDirections {
      private final HashMap arguments = new HashMap();

      /**
       * deviceId is required and non-null, so getArguments always writes it and getDeviceId never
       * returns null.
       */
      private ActionToLocationHistoryFragment(String deviceId) {
         if (deviceId == null) {
            throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
         } else {
            this.arguments.put("deviceId", deviceId);
         }
      }

      @Override
      public Bundle getArguments() {
         Bundle __result = new Bundle();
         // The constructor always stores deviceId, so this branch always runs.
         if (this.arguments.containsKey("deviceId")) {
            String deviceId = (String)this.arguments.get("deviceId");
            __result.putString("deviceId", deviceId);
         }

         return __result;
      }

      @Override
      public int getActionId() {
         return R.id.action_jioDashboardFragment_to_locationHistoryFragment;
      }

      public String getDeviceId() {
         return (String)this.arguments.get("deviceId");
      }

      @Override
      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            JioDashboardFragmentDirections.ActionToLocationHistoryFragment that = (JioDashboardFragmentDirections.ActionToLocationHistoryFragment)object;
            if (this.arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
               return false;
            } else {
               if (this.getDeviceId() != null) {
                  if (!this.getDeviceId().equals(that.getDeviceId())) {
                     return false;
                  }
               } else if (that.getDeviceId() != null) {
                  return false;
               }

               return this.getActionId() == that.getActionId();
            }
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         int result = 1;
         int deviceIdHash;
         if (this.getDeviceId() != null) {
            deviceIdHash = this.getDeviceId().hashCode();
         } else {
            deviceIdHash = 0;
         }

         // Example: deviceId "a" hashes to 97, so the result is (31 + 97) * 31 + actionId, that is
         // 3968 + actionId.
         return (result * 31 + deviceIdHash) * 31 + this.getActionId();
      }

      @Override
      public String toString() {
         return "ActionJioDashboardFragmentToLocationHistoryFragment(actionId=" + this.getActionId() + "){deviceId=" + this.getDeviceId() + "}";
      }
   }

   /**
    * Carries a device id plus four ints, all stored by the constructor, so every key is present
    * and the int getters can unbox without a check.
    */
   public static class ActionToSetRangeFragment implements NavDirections {
      private final HashMap arguments = new HashMap();

      private ActionToSetRangeFragment(String deviceId, int cx, int cy, int width, int height) {
         // deviceId is stored even when null, and then reaches the Bundle as a null string.
         this.arguments.put("deviceId", deviceId);
         this.arguments.put("cx", cx);
         this.arguments.put("cy", cy);
         this.arguments.put("width", width);
         this.arguments.put("height", height);
      }

      @Override
      public Bundle getArguments() {
         Bundle __result = new Bundle();
         if (this.arguments.containsKey("deviceId")) {
            String deviceId = (String)this.arguments.get("deviceId");
            __result.putString("deviceId", deviceId);
         }

         // One int local is reused for the four coordinates; each read unboxes an Integer the
         // constructor stored.
         int value;
         if (this.arguments.containsKey("cx")) {
            value = (Integer)this.arguments.get("cx");
            __result.putInt("cx", value);
         }

         if (this.arguments.containsKey("cy")) {
            value = (Integer)this.arguments.get("cy");
            __result.putInt("cy", value);
         }

         if (this.arguments.containsKey("width")) {
            value = (Integer)this.arguments.get("width");
            __result.putInt("width", value);
         }

         if (this.arguments.containsKey("height")) {
            value = (Integer)this.arguments.get("height");
            __result.putInt("height", value);
         }

         return __result;
      }

      @Override
      public int getActionId() {
         return R.id.action_jioDashboardFragment_to_setRangeFragment;
      }

      public String getDeviceId() {
         return (String)this.arguments.get("deviceId");
      }

      public int getCx() {
         // Unboxing is safe because the constructor stores every int key; there is no default to
         // fall back on.
         return (Integer)this.arguments.get("cx");
      }

      public int getCy() {
         return (Integer)this.arguments.get("cy");
      }

      public int getWidth() {
         return (Integer)this.arguments.get("width");
      }

      public int getHeight() {
         return (Integer)this.arguments.get("height");
      }

      @Override
      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (object != null && this.getClass() == object.getClass()) {
            JioDashboardFragmentDirections.ActionToSetRangeFragment that = (JioDashboardFragmentDirections.ActionToSetRangeFragment)object;
            if (this.arguments.containsKey("deviceId") != that.arguments.containsKey("deviceId")) {
               return false;
            } else {
               // deviceId is compared null-safely, so two actions built with a null deviceId can
               // still be equal.
               if (this.getDeviceId() != null) {
                  if (!this.getDeviceId().equals(that.getDeviceId())) {
                     return false;
                  }
               } else if (that.getDeviceId() != null) {
                  return false;
               }

               // Each int is compared after its presence check, in the order cx, cy, width,
               // height, and the first mismatch returns false.
               if (this.arguments.containsKey("cx") != that.arguments.containsKey("cx")) {
                  return false;
               } else if (this.getCx() != that.getCx()) {
                  return false;
               } else if (this.arguments.containsKey("cy") != that.arguments.containsKey("cy")) {
                  return false;
               } else if (this.getCy() != that.getCy()) {
                  return false;
               } else if (this.arguments.containsKey("width") != that.arguments.containsKey("width")) {
                  return false;
               } else if (this.getWidth() != that.getWidth()) {
                  return false;
               } else if (this.arguments.containsKey("height") != that.arguments.containsKey("height")) {
                  return false;
               } else if (this.getHeight() != that.getHeight()) {
                  return false;
               } else {
                  return this.getActionId() == that.getActionId();
               }
            }
         } else {
            return false;
         }
      }

      @Override
      public int hashCode() {
         int result = 1;
         int deviceIdHash;
         if (this.getDeviceId() != null) {
            deviceIdHash = this.getDeviceId().hashCode();
         } else {
            deviceIdHash = 0;
         }

         // Example: null deviceId, cx 1, cy 2, width 3, height 4 give 31, 962, 29824, 924547 and
         // 28660961, then 28660961 * 31 + actionId, that is 888489791 + actionId, with int
         // arithmetic wrapping on overflow.
         return ((((((result * 31 + deviceIdHash) * 31 + this.getCx()) * 31 + this.getCy()) * 31 + this.getWidth()) * 31 + this.getHeight()) * 31) + this.getActionId();
      }

      @Override
      public String toString() {
         return "ActionJioDashboardFragmentToSetRangeFragment(actionId=" + this.getActionId() + "){deviceId=" + this.getDeviceId() + ", cx=" + this.getCx() + ", cy=" + this.getCy() + ", width=" + this.getWidth() + ", height=" + this.getHeight() + "}";
      }
   }
}
