/*
 * Rebuilds the two required SomethingWentWrongFragment arguments, iccid and errorFrom, from a
 * navigation Bundle. Both keys must be present, but only errorFrom must also be non-null, so
 * getIccid may return null.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

import android.os.Bundle;
import androidx.navigation.NavArgs;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class SomethingWentWrongFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap<>();

  private SomethingWentWrongFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SomethingWentWrongFragmentArgs fromBundle(Bundle bundle) {
    SomethingWentWrongFragmentArgs __result = new SomethingWentWrongFragmentArgs();
    // Lets the errorFrom value unmarshal with this app's class loader.
    bundle.setClassLoader(SomethingWentWrongFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("iccid")) {
      String iccid;
      // getString yields null for a stored null, so a present key with no value passes here with a
      // null iccid; no null check follows.
      iccid = bundle.getString("iccid");
      __result.arguments.put("iccid", iccid);
    } else {
      throw new IllegalArgumentException("Required argument \"iccid\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("errorFrom")) {
      // Checked before reading; ErrorFrom must be Parcelable or Serializable, and an enum is
      // Serializable.
      if (!Parcelable.class.isAssignableFrom(SomethingWentWrongFragment.ErrorFrom.class)
          && !Serializable.class.isAssignableFrom(SomethingWentWrongFragment.ErrorFrom.class)) {
        throw new UnsupportedOperationException(SomethingWentWrongFragment.ErrorFrom.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      SomethingWentWrongFragment.ErrorFrom errorFrom;
      // Casts the raw value; an object of another type throws ClassCastException.
      errorFrom = (SomethingWentWrongFragment.ErrorFrom) bundle.get("errorFrom");
      if (errorFrom == null) {
        throw new IllegalArgumentException("Argument \"errorFrom\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("errorFrom", errorFrom);
    } else {
      // Missing keys are reported in field order, iccid before errorFrom.
      throw new IllegalArgumentException("Required argument \"errorFrom\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SomethingWentWrongFragment.ErrorFrom getErrorFrom() {
    return (SomethingWentWrongFragment.ErrorFrom) arguments.get("errorFrom");
  }

  /**
   * Null only when the Bundle held a null iccid.
   */
  public String getIccid() {
    return (String) arguments.get("iccid");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SomethingWentWrongFragmentArgs that = (SomethingWentWrongFragmentArgs) object;
    if (arguments.containsKey("iccid") != that.arguments.containsKey("iccid")) {
      return false;
    }
    // A null-safe comparison, since iccid may be null; errorFrom is compared the same way below.
    if (getIccid() != null ? !getIccid().equals(that.getIccid()) : that.getIccid() != null) {
      return false;
    }
    if (arguments.containsKey("errorFrom") != that.arguments.containsKey("errorFrom")) {
      return false;
    }
    if (getErrorFrom() != null ? !getErrorFrom().equals(that.getErrorFrom()) : that.getErrorFrom() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A null iccid contributes 0: with errorFrom hash e the result is 31 * 31 + e = 961 + e.
    result = 31 * result + (getIccid() != null ? getIccid().hashCode() : 0);
    result = 31 * result + (getErrorFrom() != null ? getErrorFrom().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SomethingWentWrongFragmentArgs{"
        + "iccid=" + getIccid()
        + ", errorFrom=" + getErrorFrom()
        + "}";
  }
}
