/*
 * Builds the navigation action from the fence intro screen to the fence screen, carrying the id as
 * tpId. ActionWifiFenceIntroToWifiFence keeps its arguments in a map and turns them into a Bundle
 * for the navigation component. It defines value equality over those arguments and the action id.
 */
package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mirodor.app.R;

import java.util.HashMap;

public class WifiFenceIntroFragmentDirections {
    public static ActionWifiFenceIntroToWifiFence toWifiFenceFragment(long tpId) {
        return new ActionWifiFenceIntroToWifiFence(tpId);
    }

    public static class ActionWifiFenceIntroToWifiFence implements NavDirections {
        private final HashMap arguments;

        /**
         * Only tpId is ever put in the map, so the fromFlow key stays absent in every instance
         * built here.
         */
        private ActionWifiFenceIntroToWifiFence(long tpId) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("tpId", Long.valueOf(tpId));
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("tpId")) {
                __result.putLong("tpId", ((Long) this.arguments.get("tpId")).longValue());
            }
            // With fromFlow absent, the bundle always carries fromFlow = true. This matches the
            // default that WifiFenceFragmentArgs.fromBundle applies on the receiving side.
            if (this.arguments.containsKey("fromFlow")) {
                __result.putBoolean("fromFlow", ((Boolean) this.arguments.get("fromFlow")).booleanValue());
            } else {
                __result.putBoolean("fromFlow", true);
            }
            return __result;
        }

        public boolean isFromFlow() {
            // Mirrors the bundle default: an absent fromFlow reads as true.
            if (!this.arguments.containsKey("fromFlow")) {
                return true;
            }
            return ((Boolean) this.arguments.get("fromFlow")).booleanValue();
        }

        public long getTpId() {
            return ((Long) this.arguments.get("tpId")).longValue();
        }

        @Override
        public int getActionId() {
            return R.id.action_wifiFenceIntroFragment_to_wifiFenceFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionWifiFenceIntroToWifiFence that = (ActionWifiFenceIntroToWifiFence) object;
            // fromFlow is never present in any instance, so in practice equality comes down to
            // tpId and the action id.
            if (this.arguments.containsKey("tpId") != that.arguments.containsKey("tpId") || getTpId() != that.getTpId() || this.arguments.containsKey("fromFlow") != that.arguments.containsKey("fromFlow")) {
                return false;
            }
            if (isFromFlow() != that.isFromFlow()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For example, tpId 5 gives ((5 + 31) * 31 + 1) * 31 = 34627, plus the action id.
            return ((((((int) (getTpId() ^ (getTpId() >>> 32))) + 31) * 31) + (isFromFlow() ? 1 : 0)) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionWifiFenceIntroFragmentToWifiFenceFragment(actionId=" + getActionId() + "){tpId=" + getTpId() + ", fromFlow=" + isFromFlow() + "}";
        }
    }
}
