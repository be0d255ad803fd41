package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mirodor.app.R;

/**
 * Actions out of the Wi-Fi start screen: both lead to the intro check of the place being set up.
 */
public class WifiStartFragmentDirections {
    private WifiStartFragmentDirections() {
    }

    /** During the tracker's set-up the place is the home place made in that set-up. */
    public static ActionWifiStartFragmentToSetup toSetup(long tpId) {
        return new ActionWifiStartFragmentToSetup(tpId, true);
    }

    public static ActionWifiStartFragmentToSetup actionWifiStartFragmentToTrustedPlaceAttestationFragment2(long tpId, boolean isHomeTp) {
        return new ActionWifiStartFragmentToSetup(tpId, isHomeTp);
    }

    /** Carries the place id and whether it is the home place, as the intro check requires. */
    public static class ActionWifiStartFragmentToSetup implements NavDirections {
        private final long tpId;
        private final boolean isHomeTp;

        private ActionWifiStartFragmentToSetup(long tpId, boolean isHomeTp) {
            this.tpId = tpId;
            this.isHomeTp = isHomeTp;
        }

        public long getTpId() {
            return tpId;
        }

        public boolean isHomeTp() {
            return isHomeTp;
        }

        @Override
        public int getActionId() {
            return R.id.action_wifiStartFragment_to_wifiIntroCheckFragment;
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
            return tpId == that.tpId && isHomeTp == that.isHomeTp;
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
