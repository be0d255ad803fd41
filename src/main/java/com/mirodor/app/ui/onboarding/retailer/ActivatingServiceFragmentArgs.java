/*
 * Rebuilds the activating-service screen's arguments from a Bundle and keeps them in a private map
 * keyed by argument name. The constructor is private, so fromBundle is the only way to get an
 * instance, and it fills the map before returning. getSerialNumber, equals, hashCode and toString
 * then only read that map and never change it.
 */
package com.mirodor.app.ui.onboarding.retailer;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ActivatingServiceFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ActivatingServiceFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ActivatingServiceFragmentArgs fromBundle(Bundle bundle) {
    ActivatingServiceFragmentArgs __result = new ActivatingServiceFragmentArgs();
    // The class loader is set before any read so the Bundle can unpack stored values that need
    // this app's classes.
    bundle.setClassLoader(ActivatingServiceFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("serialNumber")) {
      String serialNumber;
      serialNumber = bundle.getString("serialNumber");
      // A key that is present but holds null is rejected just like a missing key, so an instance
      // from fromBundle always holds a non-null serial number.
      if (serialNumber == null) {
        throw new IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("serialNumber", serialNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
    ActivatingServiceFragmentArgs that = (ActivatingServiceFragmentArgs) object;
    if (arguments.containsKey("serialNumber") != that.arguments.containsKey("serialNumber")) {
      return false;
    }
    if (getSerialNumber() != null ? !getSerialNumber().equals(that.getSerialNumber()) : that.getSerialNumber() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // For serialNumber "A" this gives 31 * 1 + 65 = 96.
    result = 31 * result + (getSerialNumber() != null ? getSerialNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ActivatingServiceFragmentArgs{"
        + "serialNumber=" + getSerialNumber()
        + "}";
  }
}
