/*
 * Builds NavDirections for the three ways out of the universal wearer edit screen. Each factory
 * returns an object whose getActionId names a navigation action and whose getArguments packs its
 * single argument into a Bundle. The consent route reuses a global action from
 * PairingFragmentDirections, while the two nested classes carry their own action id and argument.
 * Each getArguments call builds a fresh Bundle.
 */
package com.mirodor.app.ui.account;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import app.nav.directions.PairingFragmentDirections;

import com.mirodor.app.R;

/**
 * Actions out of the universal wearer's edit screen: the parental consent screen, the phone number
 * screen and the profile picture screen.
 */
public class EditUniversalWearerProfileFragmentDirections {
    /**
     * Delegates to a global action, so isSetup travels under the key PairingFragmentDirections
     * uses, not a key set in this class.
     */
    public static PairingFragmentDirections.ActionGlobalCoppaCompliancy actionWithFlag(boolean isSetup) {
        return PairingFragmentDirections.actionGlobalCoppaCompliancy(isSetup);
    }

    /**
     * from is stored as passed, null included, and is written under the "from" key by
     * getArguments.
     */
    public static ActionToEditPhoneNumberFragment actionEditPhoneNumber(String from) {
        return new ActionToEditPhoneNumberFragment(from);
    }

    public static ActionToEditKidProfilePictureFragment actionEditKidProfilePicture(String deviceId) {
        return new ActionToEditKidProfilePictureFragment(deviceId);
    }

    /** Opens the phone number screen; "from" tells it which screen asked. */
    public static class ActionToEditPhoneNumberFragment implements NavDirections {
        private final String from;

        private ActionToEditPhoneNumberFragment(String from) {
            this.from = from;
        }

        @Override
        public int getActionId() {
            return R.id.action_editUniversalWearerProfileFragment_to_editPhoneNumberFragment;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call, so a caller can change it without affecting this
            // object.
            Bundle result = new Bundle();
            result.putString("from", from);
            return result;
        }

        public String getFrom() {
            return from;
        }
    }

    /** Opens the profile picture screen of the device with this id. */
    public static class ActionToEditKidProfilePictureFragment implements NavDirections {
        private final String deviceId;

        private ActionToEditKidProfilePictureFragment(String deviceId) {
            // deviceId is checked at construction, so actionEditKidProfilePicture(null) throws
            // before any navigation starts.
            if (deviceId == null) {
                throw new IllegalArgumentException("Argument \"deviceId\" is marked as non-null but was passed a null value.");
            }
            this.deviceId = deviceId;
        }

        @Override
        public int getActionId() {
            return R.id.action_editUniversalWearerProfileFragment_to_editKidProfilePictureFragment;
        }

        @Override
        public Bundle getArguments() {
            // Each call returns a new Bundle holding only "deviceId".
            Bundle result = new Bundle();
            result.putString("deviceId", deviceId);
            return result;
        }

        public String getDeviceId() {
            return deviceId;
        }
    }
}
