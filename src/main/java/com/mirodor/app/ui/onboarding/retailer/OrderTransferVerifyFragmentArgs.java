/*
 * Reads three required string arguments from a navigation Bundle: maskedEmail, maskedPhone and
 * iccid. It stores them in a holder that has value equality and no setters. The constructor is
 * private, so fromBundle is the only way to create one. fromBundle throws IllegalArgumentException
 * if any key is missing or holds null, so every instance it returns has all three strings set and
 * non-null.
 */
package com.mirodor.app.ui.onboarding.retailer;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderTransferVerifyFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name; the getters read values back with unchecked String casts.
   */
  private final HashMap arguments = new HashMap();

  private OrderTransferVerifyFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static OrderTransferVerifyFragmentArgs fromBundle(Bundle bundle) {
    OrderTransferVerifyFragmentArgs __result = new OrderTransferVerifyFragmentArgs();
    bundle.setClassLoader(OrderTransferVerifyFragmentArgs.class.getClassLoader());
    // Keys are checked in the order maskedEmail, maskedPhone, iccid, so the exception names the
    // first key that is missing or null.
    if (bundle.containsKey("maskedEmail")) {
      String maskedEmail;
      maskedEmail = bundle.getString("maskedEmail");
      // A key that is present but holds null fails with its own message, separate from the message
      // for a missing key.
      if (maskedEmail == null) {
        throw new IllegalArgumentException("Argument \"maskedEmail\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("maskedEmail", maskedEmail);
    } else {
      throw new IllegalArgumentException("Required argument \"maskedEmail\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("maskedPhone")) {
      String maskedPhone;
      maskedPhone = bundle.getString("maskedPhone");
      if (maskedPhone == null) {
        throw new IllegalArgumentException("Argument \"maskedPhone\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("maskedPhone", maskedPhone);
    } else {
      throw new IllegalArgumentException("Required argument \"maskedPhone\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("iccid")) {
      String iccid;
      iccid = bundle.getString("iccid");
      if (iccid == null) {
        throw new IllegalArgumentException("Argument \"iccid\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("iccid", iccid);
    } else {
      throw new IllegalArgumentException("Required argument \"iccid\" is missing and does not have an android:defaultValue");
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
    OrderTransferVerifyFragmentArgs that = (OrderTransferVerifyFragmentArgs) object;
    // Key presence is compared before the value, so a missing key and a stored null are never
    // treated as equal.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example with maskedEmail "a", maskedPhone "b" and iccid "c", whose hash codes are 97, 98 and
    // 99: 31*1+97 = 128, then 128*31+98 = 4066, then 4066*31+99 = 126145.
    result = 31 * result + (getMaskedEmail() != null ? getMaskedEmail().hashCode() : 0);
    result = 31 * result + (getMaskedPhone() != null ? getMaskedPhone().hashCode() : 0);
    result = 31 * result + (getIccid() != null ? getIccid().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The text includes all three stored values exactly as they are.
    return "OrderTransferVerifyFragmentArgs{"
        + "maskedEmail=" + getMaskedEmail()
        + ", maskedPhone=" + getMaskedPhone()
        + ", iccid=" + getIccid()
        + "}";
  }
}
