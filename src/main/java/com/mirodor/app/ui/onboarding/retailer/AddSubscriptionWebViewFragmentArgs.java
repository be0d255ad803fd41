/*
 * Rebuilds the add-subscription web view screen's two arguments from a Bundle into a private map
 * keyed by name. fromBundle requires both keys to be present but rejects null only for
 * serialNumber, so subscriptionId may be stored as null. The getters, equals, hashCode and
 * toString all read that map and never change it.
 */
package com.mirodor.app.ui.onboarding.retailer;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class AddSubscriptionWebViewFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private AddSubscriptionWebViewFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static AddSubscriptionWebViewFragmentArgs fromBundle(Bundle bundle) {
    AddSubscriptionWebViewFragmentArgs __result = new AddSubscriptionWebViewFragmentArgs();
    // This is set before the reads so the Bundle can unpack stored values that need this app's
    // classes.
    bundle.setClassLoader(AddSubscriptionWebViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("serialNumber")) {
      String serialNumber;
      serialNumber = bundle.getString("serialNumber");
      if (serialNumber == null) {
        throw new IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("serialNumber", serialNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue");
    }
    // Only the key's presence is checked here. A Bundle that maps subscriptionId to null gives an
    // instance whose getSubscriptionId returns null, while a missing key throws.
    if (bundle.containsKey("subscriptionId")) {
      String subscriptionId;
      subscriptionId = bundle.getString("subscriptionId");
      __result.arguments.put("subscriptionId", subscriptionId);
    } else {
      throw new IllegalArgumentException("Required argument \"subscriptionId\" is missing and does not have an android:defaultValue");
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
    AddSubscriptionWebViewFragmentArgs that = (AddSubscriptionWebViewFragmentArgs) object;
    if (arguments.containsKey("serialNumber") != that.arguments.containsKey("serialNumber")) {
      return false;
    }
    if (getSerialNumber() != null ? !getSerialNumber().equals(that.getSerialNumber()) : that.getSerialNumber() != null) {
      return false;
    }
    if (arguments.containsKey("subscriptionId") != that.arguments.containsKey("subscriptionId")) {
      return false;
    }
    // The comparison is null-safe, so two instances whose subscription ids are both null count as
    // equal on this field.
    if (getSubscriptionId() != null ? !getSubscriptionId().equals(that.getSubscriptionId()) : that.getSubscriptionId() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSerialNumber() != null ? getSerialNumber().hashCode() : 0);
    // With serialNumber "A" and a null subscriptionId, the first step gives 96 and this one gives
    // 31 * 96 + 0 = 2976.
    result = 31 * result + (getSubscriptionId() != null ? getSubscriptionId().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddSubscriptionWebViewFragmentArgs{"
        + "serialNumber=" + getSerialNumber()
        + ", subscriptionId=" + getSubscriptionId()
        + "}";
  }
}
