/*
 * Turns a navigation argument Bundle into a typed holder of two required values, a ProfileType and
 * a displayTitle flag. The constructor is private, so fromBundle is the only way to build an
 * instance, and it either stores both keys in the map or throws IllegalArgumentException; the
 * getters can therefore always unbox their values. equals, hashCode and toString all read through
 * the getters, so the three agree with each other.
 */
package app.avatar;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.mirodor.app.backend.servermodels.ProfileType;

import java.io.Serializable;
import java.util.HashMap;

public class AvatarSelectFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; values are stored boxed, so each getter casts back to its
   * type.
   */
  private final HashMap arguments = new HashMap();

  private AvatarSelectFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static AvatarSelectFragmentArgs fromBundle(Bundle bundle) {
    AvatarSelectFragmentArgs __result = new AvatarSelectFragmentArgs();
    // Set before any read so a ProfileType stored as Parcelable or Serializable is resolved with
    // the app's class loader.
    bundle.setClassLoader(AvatarSelectFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("profileType")) {
      // Checks ProfileType's type, not the value, so it fails at once if that type cannot be
      // carried in a Bundle at all.
      if (!Parcelable.class.isAssignableFrom(ProfileType.class) && !Serializable.class.isAssignableFrom(ProfileType.class)) {
        throw new UnsupportedOperationException(ProfileType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      ProfileType profileType;
      profileType = (ProfileType) bundle.get("profileType");
      if (profileType == null) {
        throw new IllegalArgumentException("Argument \"profileType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("profileType", profileType);
    } else {
      throw new IllegalArgumentException("Required argument \"profileType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("displayTitle")) {
      boolean displayTitle;
      // containsKey was checked just above, so the false default of getBoolean never stands in for
      // a missing key here.
      displayTitle = bundle.getBoolean("displayTitle");
      __result.arguments.put("displayTitle", displayTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"displayTitle\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getDisplayTitle() {
    return (boolean) arguments.get("displayTitle");
  }

  @SuppressWarnings("unchecked")
  public ProfileType getProfileType() {
    return (ProfileType) arguments.get("profileType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AvatarSelectFragmentArgs that = (AvatarSelectFragmentArgs) object;
    if (arguments.containsKey("profileType") != that.arguments.containsKey("profileType")) {
      return false;
    }
    if (getProfileType() != null ? !getProfileType().equals(that.getProfileType()) : that.getProfileType() != null) {
      return false;
    }
    if (arguments.containsKey("displayTitle") != that.arguments.containsKey("displayTitle")) {
      return false;
    }
    if (getDisplayTitle() != that.getDisplayTitle()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Standard 31-multiplier combine: for a profile hash h and displayTitle true, result is 31 *
    // (31 + h) + 1 = 962 + 31h.
    result = 31 * result + (getProfileType() != null ? getProfileType().hashCode() : 0);
    result = 31 * result + (getDisplayTitle() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AvatarSelectFragmentArgs{"
        + "profileType=" + getProfileType()
        + ", displayTitle=" + getDisplayTitle()
        + "}";
  }
}
