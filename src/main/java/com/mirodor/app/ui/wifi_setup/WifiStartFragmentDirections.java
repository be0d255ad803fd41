package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mirodor.app.R;

/**
 * Actions out of the Wi-Fi start screen: to the intro check of the place being set up, or during
 * the tracker's set-up (no place to check yet) straight to the networks the tracker scanned.
 */
public class WifiStartFragmentDirections {
    private WifiStartFragmentDirections() {
    }

    /** During the tracker's set-up the home place is made after it: the network goes back to the set-up. */
    public static ActionWifiStartFragmentToSetup toSetup(long tpId) {
        return new ActionWifiStartFragmentToSetup(tpId, true, R.id.action_wifiStartFragment_to_wifiSelectionFragment);
    }

    public static ActionWifiStartFragmentToSetup actionWifiStartFragmentToTrustedPlaceAttestationFragment2(long tpId, boolean isHomeTp) {
        return new ActionWifiStartFragmentToSetup(tpId, isHomeTp, R.id.action_wifiStartFragment_to_wifiIntroCheckFragment);
    }

    /** Carries the place id and whether it is the home place, as the intro check requires. */
    public static class ActionWifiStartFragmentToSetup implements NavDirections {
        private final long tpId;
        private final boolean isHomeTp;
        private final int actionId;

        private ActionWifiStartFragmentToSetup(long tpId, boolean isHomeTp, int actionId) {
            this.tpId = tpId;
            this.isHomeTp = isHomeTp;
            this.actionId = actionId;
        }

        public long getTpId() {
            return tpId;
        }

        public boolean isHomeTp() {
            return isHomeTp;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putLong("tpId", tpId);
            result.putBoolean("isHomeTp", isHomeTp);
            return result;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionWifiStartFragmentToSetup that = (ActionWifiStartFragmentToSetup) object;
            return tpId == that.tpId && isHomeTp == that.isHomeTp && actionId == that.actionId;
        }

        @Override
        public int hashCode() {
            return ((31 + Long.hashCode(tpId)) * 31 + (isHomeTp ? 1 : 0)) * 31 + getActionId();
        }

        @Override
        public String toString() {
            return "ActionWifiStartFragmentToSetup(actionId=" + getActionId() + "){tpId=" + tpId + ", isHomeTp=" + isHomeTp + "}";
        }
    }
}
