/*
 * Rebuilds the order-transfer screen's three string arguments, maskedEmail, maskedPhone and iccid,
 * from a Bundle into a private map keyed by name. fromBundle reads them in that order and throws
 * IllegalArgumentException on the first one that is missing or null. A returned instance therefore
 * always holds three non-null strings. The constructor is private, so fromBundle is the only way
 * in, and the getters, equals, hashCode and toString only read the map.
 */
package com.mirodor.app.ui.onboarding.retailer;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OrderTransferFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private OrderTransferFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static OrderTransferFragmentArgs fromBundle(Bundle bundle) {
    OrderTransferFragmentArgs __result = new OrderTransferFragmentArgs();
    // This is set before any read so the Bundle can unpack stored values that need this app's
    // classes.
    bundle.setClassLoader(OrderTransferFragmentArgs.class.getClassLoader());
    // The order of the checks decides which error is reported: a Bundle that lacks both
    // maskedEmail and iccid fails on maskedEmail.
    if (bundle.containsKey("maskedEmail")) {
      String maskedEmail;
      maskedEmail = bundle.getString("maskedEmail");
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
    OrderTransferFragmentArgs that = (OrderTransferFragmentArgs) object;
    // Key presence is compared before the values, so an instance holding a key mapped to null
    // differs from one that lacks the key. fromBundle never produces either case.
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
    // The fold starts at 1 and multiplies by 31 for each field in the order email, phone, iccid,
    // so swapping two values changes the result. For "A", "B" and "C" it gives ((31 + 65) * 31 +
    // 66) * 31 + 67 = 94369.
    result = 31 * result + (getMaskedEmail() != null ? getMaskedEmail().hashCode() : 0);
    result = 31 * result + (getMaskedPhone() != null ? getMaskedPhone().hashCode() : 0);
    result = 31 * result + (getIccid() != null ? getIccid().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "OrderTransferFragmentArgs{"
        + "maskedEmail=" + getMaskedEmail()
        + ", maskedPhone=" + getMaskedPhone()
        + ", iccid=" + getIccid()
        + "}";
  }
}
