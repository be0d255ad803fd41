/*
 * Reads the intro screen's addingMirodor flag from a Bundle into a private map. The constructor is
 * private, so fromBundle is the only way to get an instance. Equality, hashing and the text form
 * all derive from that one boolean.
 */
package com.mirodor.app.ui.onboarding.retailer;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Holds one required boolean, addingMirodor, which has no default.
 */
public class ScanBarcodeIntroFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private ScanBarcodeIntroFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static ScanBarcodeIntroFragmentArgs fromBundle(Bundle bundle) {
    ScanBarcodeIntroFragmentArgs __result = new ScanBarcodeIntroFragmentArgs();
    // This is set before reading so the Bundle can unpack stored values that need this app's
    // classes.
    bundle.setClassLoader(ScanBarcodeIntroFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("addingMirodor")) {
      boolean addingMirodor;
      // getBoolean returns false when the stored value is not a boolean, so a value of the wrong
      // type becomes false rather than raising an error.
      addingMirodor = bundle.getBoolean("addingMirodor");
      __result.arguments.put("addingMirodor", addingMirodor);
    } else {
      throw new IllegalArgumentException("Required argument \"addingMirodor\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getAddingMirodor() {
    // The stored Boolean is unboxed here. An instance from fromBundle always has the key, so the
    // map lookup never yields null.
    return (boolean) arguments.get("addingMirodor");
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
    ScanBarcodeIntroFragmentArgs that = (ScanBarcodeIntroFragmentArgs) object;
    if (arguments.containsKey("addingMirodor") != that.arguments.containsKey("addingMirodor")) {
      return false;
    }
    if (getAddingMirodor() != that.getAddingMirodor()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // A value of true gives 31 * 1 + 1 = 32, and false gives 31.
    result = 31 * result + (getAddingMirodor() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ScanBarcodeIntroFragmentArgs{"
        + "addingMirodor=" + getAddingMirodor()
        + "}";
  }
}
