/*
 * Reads the sign-in screen's navigation arguments from a Bundle into a value holding one required
 * boolean, isSignIn. Instances are created only through fromBundle and compare by that value.
 */
package com.mirodor.app.ui.onboarding.login;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SignInFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SignInFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static SignInFragmentArgs fromBundle(Bundle bundle) {
    SignInFragmentArgs __result = new SignInFragmentArgs();
    bundle.setClassLoader(SignInFragmentArgs.class.getClassLoader());
    // A missing isSignIn throws IllegalArgumentException because the argument has no default; when
    // present it is read with getBoolean.
    if (bundle.containsKey("isSignIn")) {
      boolean isSignIn = bundle.getBoolean("isSignIn");
      __result.arguments.put("isSignIn", isSignIn);
    } else {
      throw new IllegalArgumentException("Required argument \"isSignIn\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getIsSignIn() {
    return (boolean) arguments.get("isSignIn");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SignInFragmentArgs that = (SignInFragmentArgs) object;
    if (arguments.containsKey("isSignIn") != that.arguments.containsKey("isSignIn")) {
      return false;
    }
    if (getIsSignIn() != that.getIsSignIn()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is 31 + 1 = 32 for true and 31 for false.
    result = 31 * result + (getIsSignIn() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SignInFragmentArgs{"
        + "isSignIn=" + getIsSignIn()
        + "}";
  }
}
