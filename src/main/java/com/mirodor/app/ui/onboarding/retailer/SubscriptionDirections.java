/*
 * Builds the navigation actions that lead away from the add-subscription web view. One action goes
 * to the activating-service screen and carries the serial number; the other is an error route
 * handed off to ErrorRouter. The action stores its single argument in a private map and exports it
 * as a string Bundle. Its equality, hash and text are based on that value and its action id.
 */
package com.mirodor.app.ui.onboarding.retailer;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mirodor.app.R;
import com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragment;

import java.util.HashMap;

import app.nav.directions.PairingFragmentDirections;
import app.nav.directions.ErrorRouter;

public class SubscriptionDirections {
  /**
   * Throws IllegalArgumentException if serialNumber is null, because the action's constructor
   * checks it.
   */
  public static ActionAddSubscriptionWebViewFragmentToActivatingServiceFragment toActivatingService(
      String serialNumber) {
    return new ActionAddSubscriptionWebViewFragmentToActivatingServiceFragment(serialNumber);
  }

  public static PairingFragmentDirections.ActionGlobalSomethingWentWrongFragment toSomethingWentWrong(
      String serialNumber, SomethingWentWrongFragment.ErrorFrom errorFrom) {
    // Uses the same ErrorRouter call as ScanBarcodeEntryFragmentDirections, so both screens reach
    // the error state the same way.
    return ErrorRouter.createErrorState(serialNumber, errorFrom);
  }

  public static class ActionAddSubscriptionWebViewFragmentToActivatingServiceFragment implements NavDirections {
    /**
     * Holds only the serialNumber entry, which is always present and never null once the object is
     * constructed.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAddSubscriptionWebViewFragmentToActivatingServiceFragment(
        String serialNumber) {
      if (serialNumber == null) {
        throw new IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("serialNumber", serialNumber);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // This check always passes after construction, so the Bundle always carries serialNumber.
      if (arguments.containsKey("serialNumber")) {
        String serialNumber = (String) arguments.get("serialNumber");
        __result.putString("serialNumber", serialNumber);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_addSubscriptionWebViewFragment_to_activatingServiceFragment;
    }

    @SuppressWarnings("unchecked")
    public String getSerialNumber() {
      return (String) arguments.get("serialNumber");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAddSubscriptionWebViewFragmentToActivatingServiceFragment that = (ActionAddSubscriptionWebViewFragmentToActivatingServiceFragment) object;
      if (arguments.containsKey("serialNumber") != that.arguments.containsKey("serialNumber")) {
        return false;
      }
      if (getSerialNumber() != null ? !getSerialNumber().equals(that.getSerialNumber()) : that.getSerialNumber() != null) {
        return false;
      }
      // Two actions with the same serial number but different action ids would not be equal; here
      // the id is fixed, so the serial number decides.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example with serialNumber "a" (hash 97): 31*1+97 = 128, then 128*31 plus the action id.
      result = 31 * result + (getSerialNumber() != null ? getSerialNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddSubscriptionWebViewFragmentToActivatingServiceFragment(actionId=" + getActionId() + "){"
          + "serialNumber=" + getSerialNumber()
          + "}";
    }
  }
}
