/*
 * Builds the navigation actions that lead away from the barcode-scan entry screen. Two routes, an
 * error route and a default route, are handed off to ErrorRouter; two actions that carry arguments
 * are defined here. Each of these actions stores its arguments in a private map filled by a
 * private constructor, so the static factory methods are the only way to create them. getArguments
 * copies that map into a new Bundle of strings, and getActionId names the navigation-graph action.
 * equals, hashCode and toString all cover the argument values plus the action id.
 */
package com.mirodor.app.ui.onboarding.retailer;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mirodor.app.R;
import com.mirodor.app.ui.onboarding.parentalconsent.SomethingWentWrongFragment;

import java.util.HashMap;

import app.nav.directions.PairingFragmentDirections;
import app.nav.directions.ErrorRouter;

public class ScanBarcodeEntryFragmentDirections {
  /**
   * ErrorRouter does all the work, so the resulting action and its arguments are defined there.
   */
  public static PairingFragmentDirections.ActionGlobalSomethingWentWrongFragment toSomethingWentWrong(
      String serialNumber, SomethingWentWrongFragment.ErrorFrom errorFrom) {
    return ErrorRouter.createErrorState(serialNumber, errorFrom);
  }

  /**
   * Also handed off to ErrorRouter; the result is typed only as NavDirections, not as a specific
   * action class.
   */
  public static NavDirections toDefaultState() {
    return ErrorRouter.defaultState();
  }

  /**
   * serialNumber must not be null; subscriptionId may be null and is still carried along.
   */
  public static ActionScanBarcodeEntryFragment2ToAddSubscriptionWebViewFragment toAddSubscriptionWebView(
      String serialNumber, String subscriptionId) {
    return new ActionScanBarcodeEntryFragment2ToAddSubscriptionWebViewFragment(serialNumber, subscriptionId);
  }

  /**
   * None of the three strings may be null. They use the same keys that
   * OrderTransferVerifyFragmentArgs.fromBundle requires.
   */
  public static ActionScanBarcodeEntryFragment2ToOrderTransferFragment toOrderTransfer(
      String maskedEmail, String maskedPhone, String iccid) {
    return new ActionScanBarcodeEntryFragment2ToOrderTransferFragment(maskedEmail, maskedPhone, iccid);
  }

  public static class ActionScanBarcodeEntryFragment2ToAddSubscriptionWebViewFragment implements NavDirections {
    /**
     * Holds serialNumber and subscriptionId under their argument names. The constructor always
     * stores both keys, even when subscriptionId is null.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionScanBarcodeEntryFragment2ToAddSubscriptionWebViewFragment(
        String serialNumber, String subscriptionId) {
      // Only serialNumber is checked for null; a null here throws IllegalArgumentException before
      // anything is stored.
      if (serialNumber == null) {
        throw new IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("serialNumber", serialNumber);
      this.arguments.put("subscriptionId", subscriptionId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys are always present after construction, so both are written; a null
      // subscriptionId goes into the Bundle as a null string.
      if (arguments.containsKey("serialNumber")) {
        String serialNumber = (String) arguments.get("serialNumber");
        __result.putString("serialNumber", serialNumber);
      }
      if (arguments.containsKey("subscriptionId")) {
        String subscriptionId = (String) arguments.get("subscriptionId");
        __result.putString("subscriptionId", subscriptionId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_scanBarcodeEntryFragment2_to_addSubscriptionWebViewFragment;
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
      ActionScanBarcodeEntryFragment2ToAddSubscriptionWebViewFragment that = (ActionScanBarcodeEntryFragment2ToAddSubscriptionWebViewFragment) object;
      // Checks each argument's key presence first and then its value, using a null-safe
      // comparison; the action id is compared last.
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
      // Example with serialNumber "a" (hash 97) and subscriptionId null: 31*1+97 = 128, then
      // 128*31+0 = 3968, then 3968*31 plus the action id.
      result = 31 * result + (getSerialNumber() != null ? getSerialNumber().hashCode() : 0);
      result = 31 * result + (getSubscriptionId() != null ? getSubscriptionId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionScanBarcodeEntryFragment2ToAddSubscriptionWebViewFragment(actionId=" + getActionId() + "){"
          + "serialNumber=" + getSerialNumber()
          + ", subscriptionId=" + getSubscriptionId()
          + "}";
    }
  }

  public static class ActionScanBarcodeEntryFragment2ToOrderTransferFragment implements NavDirections {
    /**
     * Holds maskedEmail, maskedPhone and iccid. Each one is checked for null just before it is
     * stored, so a null throws and no action is returned.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionScanBarcodeEntryFragment2ToOrderTransferFragment(String maskedEmail,
        String maskedPhone, String iccid) {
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
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The containsKey checks always pass after construction, so all three strings are written.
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

    @Override
    public int getActionId() {
      return R.id.action_scanBarcodeEntryFragment2_to_orderTransferFragment;
    }

    @SuppressWarnings("unchecked")
    public String getIccid() {
      return (String) arguments.get("iccid");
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
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionScanBarcodeEntryFragment2ToOrderTransferFragment that = (ActionScanBarcodeEntryFragment2ToOrderTransferFragment) object;
      // Follows the same pattern as the other action: key presence, then a null-safe value
      // comparison, field by field, with the action id compared last.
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
      // Uses the same multiply-by-31 chain as OrderTransferVerifyFragmentArgs over the same three
      // values, but adds the action id last, so the two hashes differ even when the strings are
      // equal.
      result = 31 * result + (getMaskedEmail() != null ? getMaskedEmail().hashCode() : 0);
      result = 31 * result + (getMaskedPhone() != null ? getMaskedPhone().hashCode() : 0);
      result = 31 * result + (getIccid() != null ? getIccid().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text starts with the action id and then lists all three argument values.
      return "ActionScanBarcodeEntryFragment2ToOrderTransferFragment(actionId=" + getActionId() + "){"
          + "maskedEmail=" + getMaskedEmail()
          + ", maskedPhone=" + getMaskedPhone()
          + ", iccid=" + getIccid()
          + "}";
    }
  }
}
