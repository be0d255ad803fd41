/*
 * Builds the navigation action from the order-transfer screen to its verify screen, carrying
 * maskedEmail, maskedPhone and iccid. The static factory passes the three strings to a private
 * constructor, which checks each one for null and stores it in a map. getArguments later copies
 * that map into a new Bundle under the same key names. The action id, taken from the app's
 * resource ids, identifies this action to the navigation library.
 */
package com.mirodor.app.ui.onboarding.retailer;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mirodor.app.R;

import java.util.HashMap;

public class OrderTransferFragmentDirections {
  /**
   * A null argument makes the constructor throw IllegalArgumentException, so callers must have all
   * three values before building the action.
   */
  public static ActionOrderTransferFragmentToOrderTransferVerifyFragment actionOrderTransferToVerify(
      String maskedEmail, String maskedPhone, String iccid) {
    return new ActionOrderTransferFragmentToOrderTransferVerifyFragment(maskedEmail, maskedPhone, iccid);
  }

  public static class ActionOrderTransferFragmentToOrderTransferVerifyFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOrderTransferFragmentToOrderTransferVerifyFragment(String maskedEmail,
        String maskedPhone, String iccid) {
      // Each value is checked and stored before the next one is examined. A null maskedPhone
      // therefore throws after maskedEmail is already in the map, but the partly filled object is
      // never returned.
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
      return R.id.action_orderTransferFragment_to_orderTransferVerifyFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // Each call returns a new Bundle, so changes to it do not reach this object's map. Keys are
      // copied only when present, which for instances built by the constructor means all three.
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
      ActionOrderTransferFragmentToOrderTransferVerifyFragment that = (ActionOrderTransferFragmentToOrderTransferVerifyFragment) object;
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
      // The action id is part of equality. getActionId returns a fixed id, so this check always
      // passes for two instances of this class, and equality comes down to the three strings.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMaskedEmail() != null ? getMaskedEmail().hashCode() : 0);
      result = 31 * result + (getMaskedPhone() != null ? getMaskedPhone().hashCode() : 0);
      result = 31 * result + (getIccid() != null ? getIccid().hashCode() : 0);
      // The action id is folded in last, after the three string hashes, which matches the extra
      // check in equals.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The action id is placed before the braced argument list.
      return "ActionOrderTransferFragmentToOrderTransferVerifyFragment(actionId=" + getActionId() + "){"
          + "maskedEmail=" + getMaskedEmail()
          + ", maskedPhone=" + getMaskedPhone()
          + ", iccid=" + getIccid()
          + "}";
    }
  }
}
