/*
 * Reads the single required boolean isSetup from a navigation Bundle into a holder with value
 * equality.
 */
package com.mirodor.app.ui.onboarding.parentalconsent;

import android.os.Bundle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CoppaCompliancyFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap<>();

  private CoppaCompliancyFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static CoppaCompliancyFragmentArgs fromBundle(Bundle bundle) {
    CoppaCompliancyFragmentArgs __result = new CoppaCompliancyFragmentArgs();
    // Set before reading so that Bundle values unmarshal with this app's classes.
    bundle.setClassLoader(CoppaCompliancyFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("isSetup")) {
      boolean isSetup;
      isSetup = bundle.getBoolean("isSetup");
      __result.arguments.put("isSetup", isSetup);
    } else {
      throw new IllegalArgumentException("Required argument \"isSetup\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getIsSetup() {
    // Unboxing cannot hit null: the private constructor leaves fromBundle as the only way to get
    // an instance, and fromBundle always stores isSetup.
    return (Boolean) arguments.get("isSetup");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CoppaCompliancyFragmentArgs that = (CoppaCompliancyFragmentArgs) object;
    if (arguments.containsKey("isSetup") != that.arguments.containsKey("isSetup")) {
      return false;
    }
    if (getIsSetup() != that.getIsSetup()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: true gives 31 * 1 + 1 = 32, false gives 31.
    result = 31 * result + (getIsSetup() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CoppaCompliancyFragmentArgs{"
        + "isSetup=" + getIsSetup()
        + "}";
  }
}
