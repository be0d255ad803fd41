/*
 * Builds the NavDirections the report-issue screen hands to the navigation controller, each with
 * its arguments packed under fixed keys. The trusted-place notification action is a builder:
 * setFromDeepLink may be called on it before the controller reads getArguments. The two global
 * actions are fixed once created.
 */
package com.mirodor.app.ui.reportissue;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.mirodor.app.R;
import com.mirodor.app.backend.local.entities.TrustedPlaceEntity;

/**
 * Navigation from the report-issue screen: a device's trusted-place notification settings, and
 * the global actions to the trusted places and the home Wi-Fi setup.
 */
public class ReportIssueFragmentDirections {
    private ReportIssueFragmentDirections() {
    }

    public static ActionReportIssueFragmentToTrustedPlaceNotificationSettingsFragment
            actionReportIssueFragmentToTrustedPlaceNotificationSettingsFragment(String deviceId,
            TrustedPlaceEntity.PlaceType placeType) {
        return new ActionReportIssueFragmentToTrustedPlaceNotificationSettingsFragment(deviceId, placeType);
    }

    public static NavDirections actionGlobalTrustedPlaceManage() {
        return new ActionOnlyNavDirections(R.id.action_global_trusted_place_manage);
    }

    /**
     * Both values go into one Bundle built here, and getArguments returns that same Bundle on
     * every call, so any change a caller makes to it shows in later reads. deviceSetup is stored
     * under "mirodorSetup", so the receiving screen must read that key.
     */
    public static NavDirections actionGlobalWifiSetupNavGraph(long tpIdToSetup, boolean deviceSetup) {
        final Bundle arguments = new Bundle();
        arguments.putLong("tpIdToSetup", tpIdToSetup);
        arguments.putBoolean("mirodorSetup", deviceSetup);
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.action_global_wifi_setup_nav_graph;
            }

            @Override
            public Bundle getArguments() {
                return arguments;
            }
        };
    }

    /**
     * Goes to trustedPlaceNotificationSettingsFragment; fromDeepLink opens its settings directly
     * (its directToSettings argument).
     */
    public static class ActionReportIssueFragmentToTrustedPlaceNotificationSettingsFragment implements NavDirections {
        private final String deviceId;

        private final TrustedPlaceEntity.PlaceType placeType;

        /**
         * Starts false, so without setFromDeepLink the target gets directToSettings=false.
         */
        private boolean fromDeepLink;

        private ActionReportIssueFragmentToTrustedPlaceNotificationSettingsFragment(String deviceId,
                TrustedPlaceEntity.PlaceType placeType) {
            this.deviceId = deviceId;
            this.placeType = placeType;
        }

        /**
         * Returns this so the call can chain onto the factory before navigate.
         */
        public ActionReportIssueFragmentToTrustedPlaceNotificationSettingsFragment setFromDeepLink(boolean fromDeepLink) {
            this.fromDeepLink = fromDeepLink;
            return this;
        }

        @Override
        public int getActionId() {
            return R.id.trustedPlaceNotificationSettingsFragment;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so it reflects fromDeepLink as set at that
            // moment. placeType goes in as a Serializable, and a null deviceId or placeType is
            // stored as null.
            Bundle bundle = new Bundle();
            bundle.putString("deviceId", deviceId);
            bundle.putSerializable("placeType", placeType);
            bundle.putBoolean("directToSettings", fromDeepLink);
            return bundle;
        }
    }
}
