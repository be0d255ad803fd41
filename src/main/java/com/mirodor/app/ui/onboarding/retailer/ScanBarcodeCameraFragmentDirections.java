/*
 * Gathers the navigation targets reachable from the barcode camera screen. They are an error
 * screen and a back action, both produced by ErrorRouter; the add-subscription web view, with a
 * serial number and an optional subscription id; the order-transfer screen, with three required
 * strings; and the manual entry screen, which takes no arguments. The two nested action classes
 * hold their arguments in a private map filled by their constructors and hand them to navigation
 * as a new Bundle from getArguments. Both include the action id in equals and hashCode. Targets
 * without arguments use ActionOnlyNavDirections, which carries just an id.
 */
package com.mirodor.app.ui.onboarding.retailer;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.mirodor.app.R;
import com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragment;

import java.util.HashMap;

import app.nav.directions.PairingFragmentDirections;
import app.nav.directions.ErrorRouter;

public class ScanBarcodeCameraFragmentDirections {
  /**
   * Delegates to ErrorRouter, which handles the serial number and error origin. This class adds no
   * checks of its own.
   */
  public static PairingFragmentDirections.ActionGlobalSomethingWentWrongFragment actionToSomethingWentWrong(String serialNumber,
      SomethingWentWrongFragment.ErrorFrom errorFrom) {
    return ErrorRouter.createErrorState(serialNumber, errorFrom);
  }

  /**
   * Returns whatever ErrorRouter.defaultState gives, typed only as NavDirections.
   */
  public static NavDirections actionNavigateBack() {
    return ErrorRouter.defaultState();
  }

  /**
   * serialNumber must not be null while subscriptionId may be, which matches the null rules of
   * AddSubscriptionWebViewFragmentArgs.fromBundle.
   */
  public static ActionScanBarcodeCameraFragmentToAddSubscriptionWebViewFragment actionToAddSubscriptionWebView(
      String serialNumber, String subscriptionId) {
    return new ActionScanBarcodeCameraFragmentToAddSubscriptionWebViewFragment(serialNumber, subscriptionId);
  }

  public static ActionScanBarcodeCameraFragmentToOrderTransferFragment actionToOrderTransfer(
      String maskedEmail, String maskedPhone, String iccid) {
    return new ActionScanBarcodeCameraFragmentToOrderTransferFragment(maskedEmail, maskedPhone, iccid);
  }

  /**
   * Manual entry takes no arguments, so only the action id is carried.
   */
  public static NavDirections actionToEntry() {
    return new ActionOnlyNavDirections(R.id.action_scanBarcodeCameraFragment_to_scanBarcodeEntryFragment2);
  }

  public static class ActionScanBarcodeCameraFragmentToAddSubscriptionWebViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionScanBarcodeCameraFragmentToAddSubscriptionWebViewFragment(String serialNumber,
        String subscriptionId) {
      // Only serialNumber is null-checked. A null subscriptionId is still stored as a map entry,
      // so its key is always present.
      if (serialNumber == null) {
        throw new IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("serialNumber", serialNumber);
      this.arguments.put("subscriptionId", subscriptionId);
    }

    @Override
    public int getActionId() {
      return R.id.action_scanBarcodeCameraFragment_to_addSubscriptionWebViewFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("serialNumber")) {
        String serialNumber = (String) arguments.get("serialNumber");
        __result.putString("serialNumber", serialNumber);
      }
      // The constructor always puts both keys, so this branch always runs. A null subscriptionId
      // is written to the Bundle as a null string under its key, and
      // AddSubscriptionWebViewFragmentArgs.fromBundle accepts that because it checks only the
      // key's presence for this argument.
      if (arguments.containsKey("subscriptionId")) {
        String subscriptionId = (String) arguments.get("subscriptionId");
        __result.putString("subscriptionId", subscriptionId);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getSerialNumber() {
      return (String) arguments.get("serialNumber");
    }

    @SuppressWarnings("unchecked")
    public String getSubscriptionId() {
      return (String) arguments.get("subscriptionId");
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
      ActionScanBarcodeCameraFragmentToAddSubscriptionWebViewFragment that = (ActionScanBarcodeCameraFragmentToAddSubscriptionWebViewFragment) object;
      // Presence of each key is compared before its value. Since the constructor always sets both
      // keys, equality comes down to the two strings and the action id.
      if (arguments.containsKey("serialNumber") != that.arguments.containsKey("serialNumber")) {
        return false;
      }
      if (getSerialNumber() != null ? !getSerialNumber().equals(that.getSerialNumber()) : that.getSerialNumber() != null) {
        return false;
      }
      if (arguments.containsKey("subscriptionId") != that.arguments.containsKey("subscriptionId")) {
        return false;
      }
      if (getSubscriptionId() != null ? !getSubscriptionId().equals(that.getSubscriptionId()) : that.getSubscriptionId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For serialNumber "A" and a null subscriptionId, the first two steps give 96 and 2976. The
      // last step then adds the action id to 31 * 2976 = 92256, and int arithmetic wraps if the
      // sum passes the int range.
      result = 31 * result + (getSerialNumber() != null ? getSerialNumber().hashCode() : 0);
      result = 31 * result + (getSubscriptionId() != null ? getSubscriptionId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionScanBarcodeCameraFragmentToAddSubscriptionWebViewFragment(actionId=" + getActionId() + "){"
          + "serialNumber=" + getSerialNumber()
          + ", subscriptionId=" + getSubscriptionId()
          + "}";
    }
  }

  /**
   * Unlike the web view action, all three arguments here are required and must be non-null.
   */
  public static class ActionScanBarcodeCameraFragmentToOrderTransferFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionScanBarcodeCameraFragmentToOrderTransferFragment(String maskedEmail,
        String maskedPhone, String iccid) {
      // Checks run in the order email, phone, iccid, so the first null among them decides the
      // exception message.
      if (maskedEmail == null) {
        throw new IllegalArgumentException("Argument \"maskedEmail\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("maskedEmail", maskedEmail);
      if (maskedPhone == null) {
        throw new IllegalArgumentException("Argument \"maskedPhone\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("maskedPhone", maskedPhone);
      if (iccid == null) {
        throw new IllegalArgumentException("Argument \"iccid\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("iccid", iccid);
    }

    @Override
    public int getActionId() {
      // This is a fixed resource id for the action, and both equals and hashCode use it.
      return R.id.action_scanBarcodeCameraFragment_to_orderTransferFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Each call builds a fresh Bundle. Its keys are the ones
      // OrderTransferFragmentArgs.fromBundle requires, and each holds a non-null string, so a
      // Bundle from this method passes those checks.
      Bundle __result = new Bundle();
      if (arguments.containsKey("maskedEmail")) {
        String maskedEmail = (String) arguments.get("maskedEmail");
        __result.putString("maskedEmail", maskedEmail);
      }
      if (arguments.containsKey("maskedPhone")) {
        String maskedPhone = (String) arguments.get("maskedPhone");
        __result.putString("maskedPhone", maskedPhone);
      }
      if (arguments.containsKey("iccid")) {
        String iccid = (String) arguments.get("iccid");
        __result.putString("iccid", iccid);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getMaskedEmail() {
      return (String) arguments.get("maskedEmail");
    }

    @SuppressWarnings("unchecked")
    public String getMaskedPhone() {
      return (String) arguments.get("maskedPhone");
    }

    @SuppressWarnings("unchecked")
    public String getIccid() {
      return (String) arguments.get("iccid");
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
      ActionScanBarcodeCameraFragmentToOrderTransferFragment that = (ActionScanBarcodeCameraFragmentToOrderTransferFragment) object;
      if (arguments.containsKey("maskedEmail") != that.arguments.containsKey("maskedEmail")) {
        return false;
      }
      if (getMaskedEmail() != null ? !getMaskedEmail().equals(that.getMaskedEmail()) : that.getMaskedEmail() != null) {
        return false;
      }
      if (arguments.containsKey("maskedPhone") != that.arguments.containsKey("maskedPhone")) {
        return false;
      }
      if (getMaskedPhone() != null ? !getMaskedPhone().equals(that.getMaskedPhone()) : that.getMaskedPhone() != null) {
        return false;
      }
      if (arguments.containsKey("iccid") != that.arguments.containsKey("iccid")) {
        return false;
      }
      if (getIccid() != null ? !getIccid().equals(that.getIccid()) : that.getIccid() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For "A", "B" and "C" the three string steps give 94369, and the action id is then added to
      // 31 * 94369 = 2925439, with int wraparound if the sum overflows.
      result = 31 * result + (getMaskedEmail() != null ? getMaskedEmail().hashCode() : 0);
      result = 31 * result + (getMaskedPhone() != null ? getMaskedPhone().hashCode() : 0);
      result = 31 * result + (getIccid() != null ? getIccid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionScanBarcodeCameraFragmentToOrderTransferFragment(actionId=" + getActionId() + "){"
          + "maskedEmail=" + getMaskedEmail()
          + ", maskedPhone=" + getMaskedPhone()
          + ", iccid=" + getIccid()
          + "}";
    }
  }
}
