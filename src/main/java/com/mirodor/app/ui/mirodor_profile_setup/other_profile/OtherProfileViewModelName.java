/*
 * Returns the fixed, fully qualified view model class name that the key provider resolves.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

public final class OtherProfileViewModelName {

  public static String name() {
    return "com.mirodor.app.ui.mirodor_profile_setup.other_profile.OtherProfileViewModel";
  }
}
