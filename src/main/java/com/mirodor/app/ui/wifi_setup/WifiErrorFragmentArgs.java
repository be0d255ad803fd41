/*
 * Reads the single required boolean navigation argument pwError from a Bundle and holds it, with
 * value equality, hashing and a readable string.
 */
package com.mirodor.app.ui.wifi_setup;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WifiErrorFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; fromBundle is the only writer and throws without pwError, so every
   * built instance holds it.
   */
  private final HashMap arguments = new HashMap();

  private WifiErrorFragmentArgs() {}

  @SuppressWarnings("unchecked")
  public static WifiErrorFragmentArgs fromBundle(Bundle bundle) {
    WifiErrorFragmentArgs __result = new WifiErrorFragmentArgs();
    bundle.setClassLoader(WifiErrorFragmentArgs.class.getClassLoader());
    // A missing key throws IllegalArgumentException because the argument has no default; a present
    // one is stored as a boxed Boolean.
    if (bundle.containsKey("pwError")) {
      boolean pwError;
      pwError = bundle.getBoolean("pwError");
      __result.arguments.put("pwError", pwError);
    } else {
      throw new IllegalArgumentException("Required argument \"pwError\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getPwError() {
    return (boolean) arguments.get("pwError");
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
    WifiErrorFragmentArgs that = (WifiErrorFragmentArgs) object;
    if (arguments.containsKey("pwError") != that.arguments.containsKey("pwError")) {
      return false;
    }
    if (getPwError() != that.getPwError()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hash over the one field starting from 1: true gives 31 + 1 = 32, false gives 31.
    result = 31 * result + (getPwError() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WifiErrorFragmentArgs{"
        + "pwError=" + getPwError()
        + "}";
  }
}
