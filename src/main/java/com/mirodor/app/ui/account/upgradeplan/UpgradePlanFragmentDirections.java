/*
 * Creates NavDirections for two moves: a local action, identified by
 * action_upgradePlanFragment_to_upgradePlanSuccess, that carries tierId and offerId, and a global
 * error action taken unchanged from PairingFragmentDirections. The local action keeps its
 * arguments in a map, turns them into a fresh Bundle on each getArguments call, and compares and
 * hashes by arguments plus action id.
 */
package com.mirodor.app.ui.account.upgradeplan;

import android.os.Bundle;

import app.nav.directions.PairingFragmentDirections;

import com.mirodor.app.R;
import com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragment;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class UpgradePlanFragmentDirections {
    /**
     * Argument order is tierId then offerId; swapping them still compiles but sends each value
     * under the other key.
     */
    public static ActionUpgradePlanFragmentToUpgradePlanSuccess actionUpgradePlanSuccess(
          String tierId,
          String offerId) {
        return new ActionUpgradePlanFragmentToUpgradePlanSuccess(tierId, offerId);
    }

    /**
     * Returns PairingFragmentDirections' own action type, so its id and bundle are decided there;
     * errorCode and fromPage are passed through as given.
     */
    public static PairingFragmentDirections.ActionGlobalSomethingWentWrongFragment actionGlobalSomethingWentWrong(
          String errorCode, SomethingWentWrongFragment.ErrorFrom fromPage) {
        return PairingFragmentDirections.actionGlobalSomethingWentWrongFragment(errorCode, fromPage);
    }

    public static class ActionUpgradePlanFragmentToUpgradePlanSuccess implements NavDirections {
        /**
         * Raw map holding exactly the keys tierId and offerId, both non-null once the constructor
         * returns.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from actionUpgradePlanSuccess; tierId is checked first,
         * so with both arguments null the message names tierId.
         */
        @SuppressWarnings("unchecked")
        private ActionUpgradePlanFragmentToUpgradePlanSuccess(String tierId,
              String offerId) {
            if (tierId == null) {
                throw new IllegalArgumentException("Argument \"tierId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tierId", tierId);
            if (offerId == null) {
                throw new IllegalArgumentException("Argument \"offerId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("offerId", offerId);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Builds a new Bundle on every call, so changing it leaves this action untouched; its
            // keys are the ones UpgradePlanSuccessFragmentArgs.fromBundle requires, so that method
            // accepts it.
            Bundle __result = new Bundle();
            if (arguments.containsKey("tierId")) {
                String tierId = (String) arguments.get("tierId");
                __result.putString("tierId", tierId);
            }
            if (arguments.containsKey("offerId")) {
                String offerId = (String) arguments.get("offerId");
                __result.putString("offerId", offerId);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public String getOfferId() {
            return (String) arguments.get("offerId");
        }

        @SuppressWarnings("unchecked")
        public String getTierId() {
            return (String) arguments.get("tierId");
        }

        @Override
        public int getActionId() {
            return R.id.action_upgradePlanFragment_to_upgradePlanSuccess;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionUpgradePlanFragmentToUpgradePlanSuccess that = (ActionUpgradePlanFragmentToUpgradePlanSuccess) object;
            if (arguments.containsKey("tierId") != that.arguments.containsKey("tierId")) {
                return false;
            }
            if (getTierId() != null ? !getTierId().equals(that.getTierId()) : that.getTierId() != null) {
                return false;
            }
            if (arguments.containsKey("offerId") != that.arguments.containsKey("offerId")) {
                return false;
            }
            if (getOfferId() != null ? !getOfferId().equals(that.getOfferId()) : that.getOfferId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("unchecked")
        public int hashCode() {
            // For tierId "a" and offerId "b": 31*1+97 = 128, then 31*128+98 = 4066, then 31*4066 =
            // 126046 plus the action id.
            int result = 1;
            result = 31 * result + (getTierId() != null ? getTierId().hashCode() : 0);
            result = 31 * result + (getOfferId() != null ? getOfferId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        /**
         * Prints the action id as a number, followed by both arguments.
         */
        @Override
        public String toString() {
            return "ActionUpgradePlanFragmentToUpgradePlanSuccess(actionId=" + getActionId() + "){"
                    + "tierId=" + getTierId()
                    + ", offerId=" + getOfferId()
                    + "}";
        }
    }
}
