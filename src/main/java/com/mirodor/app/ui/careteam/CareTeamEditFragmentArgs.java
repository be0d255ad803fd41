/*
 * Holds one navigation argument, careTeamMemberId, read from a Bundle by fromBundle, the only way
 * to create an instance since the constructor is private. The value is kept in a map under its key
 * and exposed as a long, and equals, hashCode and toString all use it.
 */
package com.mirodor.app.ui.careteam;

import android.os.Bundle;

import java.util.HashMap;

public class CareTeamEditFragmentArgs implements androidx.navigation.NavArgs {
  private final HashMap values = new HashMap();

  private CareTeamEditFragmentArgs() {
  }

  public static CareTeamEditFragmentArgs fromBundle(Bundle bundle) {
    CareTeamEditFragmentArgs __result = new CareTeamEditFragmentArgs();
    bundle.setClassLoader(CareTeamEditFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("careTeamMemberId")) {
      long careTeamMemberId;
      // Bundle.getLong gives 0 when the key holds a value that is not a long.
      careTeamMemberId = bundle.getLong("careTeamMemberId");
      __result.values.put("careTeamMemberId", careTeamMemberId);
    } else {
      throw new IllegalArgumentException("Required argument \"careTeamMemberId\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public long getCareTeamMemberId() {
    // Unboxes the stored Long; fromBundle either stores it or throws, so every instance has it.
    return (long) values.get("careTeamMemberId");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    CareTeamEditFragmentArgs that = (CareTeamEditFragmentArgs) object;
    if (values.containsKey("careTeamMemberId") != that.values.containsKey("careTeamMemberId")) {
      return false;
    }
    if (getCareTeamMemberId() != that.getCareTeamMemberId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit id into an int as Long.hashCode does; for id 5 the result is 31 * 1 + 5 =
    // 36.
    result = 31 * result + (int)(getCareTeamMemberId() ^ (getCareTeamMemberId() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "CareTeamEditFragmentArgs{"
        + "careTeamMemberId=" + getCareTeamMemberId()
        + "}";
  }
}
