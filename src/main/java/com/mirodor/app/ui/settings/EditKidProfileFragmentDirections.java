/*
 * Gives the older kid profile editor its navigation actions. Two factories pass the work to
 * direction classes defined elsewhere. The two actions that carry only a tracker id each build a
 * DeviceAction with their own action id.
 */
package com.mirodor.app.ui.settings;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mirodor.app.R;
import com.mirodor.app.backend.servermodels.ProfileType;

import app.nav.directions.PairingFragmentDirections;

/**
 * Navigation actions of the older kid profile editor: its graph entry's actions (editKidProfileFragment) and
 * the global consent action.
 */
public class EditKidProfileFragmentDirections {
    private EditKidProfileFragmentDirections() {
    }

    /**
     * Delegates, so this action's id and arguments are the ones PairingFragmentDirections gives.
     */
    public static NavDirections actionGlobalCoppaCompliancy(boolean isSetup) {
        return PairingFragmentDirections.actionGlobalCoppaCompliancy(isSetup);
    }

    public static NavDirections actionEditKidProfileFragmentToAvatarSelectFragment22(ProfileType profileType, boolean displayTitle) {
        // The package is written out in full because the simple name would refer to this class
        // itself.
        return com.mirodor.app.ui.account.EditKidProfileFragmentDirections.actionToAvatarSelect(profileType, displayTitle);
    }

    public static NavDirections actionEditKidProfileFragmentToEditKidProfilePictureFragment(String deviceId) {
        return new DeviceAction(R.id.action_editKidProfileFragment_to_editKidProfilePictureFragment, deviceId);
    }

    public static NavDirections actionEditKidProfileFragmentToEmergencyProfileFragment(String deviceId) {
        return new DeviceAction(R.id.action_editKidProfileFragment_to_emergencyProfileFragment, deviceId);
    }

    /** An action whose one argument is "deviceId" (the tracker the next screen shows). */
    private static final class DeviceAction implements NavDirections {
        private final int actionId;

        private final String deviceId;

        DeviceAction(int actionId, String deviceId) {
            this.actionId = actionId;
            this.deviceId = deviceId;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public Bundle getArguments() {
            // Builds a new Bundle on each call, holding only "deviceId"; a null id is stored as
            // null rather than left out.
            Bundle bundle = new Bundle();
            bundle.putString("deviceId", deviceId);
            return bundle;
        }
    }
}
