/*
 * Builds the navigation actions that leave the Wi-Fi connect screen, one for the fence intro
 * screen and one for the error screen. Each action keeps its arguments in a private map and turns
 * them into a Bundle only when the NavController asks. Optional arguments are absent from the map
 * until a setter adds them, and the Bundle fills them with false. equals, hashCode and toString
 * all read through the same getters, so they agree on what counts as the same action.
 */
package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mirodor.app.R;

import java.util.HashMap;

@SuppressWarnings("all")
public class WifiConnectFragmentDirections {
    /**
     * tpId is required, so it is taken here and cannot be left out.
     */
    public static ActionWifiConnectFragmentToWifiFenceIntroFragment toWifiFenceIntroFragment(long tpId) {
        return new ActionWifiConnectFragmentToWifiFenceIntroFragment(tpId);
    }

    /**
     * pwError is passed straight to the error action; the shown code does not interpret its
     * meaning.
     */
    public static ActionWifiConnectFragmentToWifiErrorFragment toWifiErrorFragment(boolean pwError) {
        return new ActionWifiConnectFragmentToWifiErrorFragment(pwError);
    }

    public static class ActionWifiConnectFragmentToWifiFenceIntroFragment implements NavDirections {
        /**
         * Holds only the arguments set so far; keys not present fall back to defaults in
         * getArguments.
         */
        private final HashMap arguments = new HashMap();

        private ActionWifiConnectFragmentToWifiFenceIntroFragment(long tpId) {
            this.arguments.put("tpId", tpId);
        }

        /**
         * Returns this so calls can be chained after toWifiFenceIntroFragment.
         */
        public ActionWifiConnectFragmentToWifiFenceIntroFragment withFromFlow(boolean fromFlow) {
            this.arguments.put("fromFlow", fromFlow);
            return this;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so changes made to a returned Bundle do not flow
            // back into this action.
            Bundle result = new Bundle();
            if (this.arguments.containsKey("tpId")) {
                long tpId = (Long)this.arguments.get("tpId");
                result.putLong("tpId", tpId);
            }

            // isSetup has no setter in this class, so unless the map already holds it the Bundle
            // always carries false.
            if (this.arguments.containsKey("isSetup")) {
                boolean isSetup = (Boolean)this.arguments.get("isSetup");
                result.putBoolean("isSetup", isSetup);
            } else {
                result.putBoolean("isSetup", false);
            }

            if (this.arguments.containsKey("fromFlow")) {
                boolean fromFlow = (Boolean)this.arguments.get("fromFlow");
                result.putBoolean("fromFlow", fromFlow);
            } else {
                result.putBoolean("fromFlow", false);
            }

            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_wifiConnectFragment_to_wifiFenceIntroFragment;
        }

        /**
         * Unboxes the stored Long; the constructor always stores tpId, so this does not see a
         * missing key.
         */
        public long getTpId() {
            return (Long)this.arguments.get("tpId");
        }

        /**
         * Absent key reads as false, matching the default written into the Bundle.
         */
        public boolean isSetup() {
            return this.arguments.containsKey("isSetup") && (Boolean)this.arguments.get("isSetup");
        }

        public boolean isFromFlow() {
            return this.arguments.containsKey("fromFlow") && (Boolean)this.arguments.get("fromFlow");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                WifiConnectFragmentDirections.ActionWifiConnectFragmentToWifiFenceIntroFragment that = (WifiConnectFragmentDirections.ActionWifiConnectFragmentToWifiFenceIntroFragment)object;
                // Presence of each key is compared before its value, so an action that set
                // fromFlow to false differs from one that never set it.
                if (this.arguments.containsKey("tpId") != that.arguments.containsKey("tpId")) {
                    return false;
                } else if (this.getTpId() != that.getTpId()) {
                    return false;
                } else if (this.arguments.containsKey("isSetup") != that.arguments.containsKey("isSetup")) {
                    return false;
                } else if (this.isSetup() != that.isSetup()) {
                    return false;
                } else if (this.arguments.containsKey("fromFlow") != that.arguments.containsKey("fromFlow")) {
                    return false;
                } else if (this.isFromFlow() != that.isFromFlow()) {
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
            // Folds the 64-bit tpId into 32 bits by XOR of its halves. Example with tpId 5, both
            // flags false: 31 + 5 = 36, then 36 × 31 = 1116, 1116 × 31 = 34596, and finally 34596
            // × 31 + actionId.
            int hash = 31 * result + (int)(this.getTpId() ^ this.getTpId() >>> 32);
            hash = 31 * hash + (this.isSetup() ? 1 : 0);
            hash = 31 * hash + (this.isFromFlow() ? 1 : 0);
            hash = 31 * hash + this.getActionId();
            return hash;
        }

        @Override
        public String toString() {
            int actionId = this.getActionId();
            return "ActionWifiConnectFragmentToWifiFenceIntroFragment(actionId=" + actionId + "){tpId=" + this.getTpId() + ", isSetup=" + this.isSetup() + ", fromFlow=" + this.isFromFlow() + "}";
        }
    }

    /**
     * Error-screen action with a single required boolean; it has no optional arguments.
     */
    public static class ActionWifiConnectFragmentToWifiErrorFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionWifiConnectFragmentToWifiErrorFragment(boolean pwError) {
            this.arguments.put("pwError", pwError);
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // The constructor always stores pwError, so in practice this branch always copies it
            // into the Bundle.
            if (this.arguments.containsKey("pwError")) {
                boolean pwError = (Boolean)this.arguments.get("pwError");
                result.putBoolean("pwError", pwError);
            }

            return result;
        }

        @Override
        public int getActionId() {
            return R.id.action_wifiConnectFragment_to_wifiErrorFragment;
        }

        /**
         * Unboxes the stored Boolean set by the constructor.
         */
        public boolean getPwError() {
            return (Boolean)this.arguments.get("pwError");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                WifiConnectFragmentDirections.ActionWifiConnectFragmentToWifiErrorFragment that = (WifiConnectFragmentDirections.ActionWifiConnectFragmentToWifiErrorFragment)object;
                if (this.arguments.containsKey("pwError") != that.arguments.containsKey("pwError")) {
                    return false;
                } else if (this.getPwError() != that.getPwError()) {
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
            // Combines the flag as 1 or 0 with the action id; two actions with equal flags share a
            // hash.
            int hash = 31 * result + (this.getPwError() ? 1 : 0);
            hash = 31 * hash + this.getActionId();
            return hash;
        }

        @Override
        public String toString() {
            int actionId = this.getActionId();
            return "ActionWifiConnectFragmentToWifiErrorFragment(actionId=" + actionId + "){pwError=" + this.getPwError() + "}";
        }
    }
}
