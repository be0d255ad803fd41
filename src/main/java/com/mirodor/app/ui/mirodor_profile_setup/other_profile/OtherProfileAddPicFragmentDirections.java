/*
 * Builds the navigation action from the add-picture screen to the avatar-select screen, carrying a
 * required ProfileType and a displayTitle flag. The static factory creates a
 * ToAvatarSelectFragment, which keeps both values in a private map. Only the constructor fills
 * that map. getArguments copies the values into a Bundle for the navigation library. Equality and
 * hashing use the same three values: profile type, display flag and action id.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.mirodor.app.R;
import com.mirodor.app.backend.servermodels.ProfileType;

import java.io.Serializable;
import java.util.HashMap;

public class OtherProfileAddPicFragmentDirections {

  public static ToAvatarSelectFragment toAvatarSelectFragment(ProfileType profileType,
      boolean displayTitle) {
    return new ToAvatarSelectFragment(profileType, displayTitle);
  }

  public static class ToAvatarSelectFragment implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap __result = new HashMap();

    @SuppressWarnings("unchecked")
    private ToAvatarSelectFragment(ProfileType profileType, boolean displayTitle) {
      // Null is rejected here, so every instance holds a non-null profileType.
      if (profileType == null) {
        throw new IllegalArgumentException("Argument \"profileType\" is marked as non-null but was passed a null value.");
      }
      this.__result.put("profileType", profileType);
      this.__result.put("displayTitle", displayTitle);
    }

    @Override
    @SuppressWarnings("unchecked")
    public int getActionId() {
      return R.id.action_otherProfileAddPicFragment_to_avatarSelectFragment;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      if (__result.containsKey("profileType")) {
        ProfileType profileType = (ProfileType) __result.get("profileType");
        // The branch is chosen by ProfileType's class, not by the value. A Parcelable type goes in
        // as a parcelable and a Serializable one, including any enum, as serializable; otherwise
        // the call throws.
        if (Parcelable.class.isAssignableFrom(ProfileType.class) || profileType == null) {
          __outResult.putParcelable("profileType", (Parcelable) Parcelable.class.cast(profileType));
        } else if (Serializable.class.isAssignableFrom(ProfileType.class)) {
          __outResult.putSerializable("profileType", (Serializable) Serializable.class.cast(profileType));
        } else {
          throw new UnsupportedOperationException(ProfileType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (__result.containsKey("displayTitle")) {
        // Unboxes the stored Boolean; the constructor always stores this key, so it is present.
        boolean displayTitle = (boolean) __result.get("displayTitle");
        __outResult.putBoolean("displayTitle", displayTitle);
      }
      return __outResult;
    }

    @SuppressWarnings("unchecked")
    public boolean getDisplayTitle() {
      return (boolean) __result.get("displayTitle");
    }

    @SuppressWarnings("unchecked")
    public ProfileType getProfileType() {
      return (ProfileType) __result.get("profileType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToAvatarSelectFragment that = (ToAvatarSelectFragment) object;
      if (__result.containsKey("profileType") != that.__result.containsKey("profileType")) {
        return false;
      }
      // Compares profileType with equals, so two equal but distinct ProfileType objects still
      // match.
      if (getProfileType() != null ? !getProfileType().equals(that.getProfileType()) : that.getProfileType() != null) {
        return false;
      }
      if (__result.containsKey("displayTitle") != that.__result.containsKey("displayTitle")) {
        return false;
      }
      if (getDisplayTitle() != that.getDisplayTitle()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: with profile hash h, displayTitle true and action id a, the result is
      // 31*(31*(31+h)+1)+a = 29822 + 961h + a, wrapping on int overflow.
      int result = 1;
      result = 31 * result + (getProfileType() != null ? getProfileType().hashCode() : 0);
      result = 31 * result + (getDisplayTitle() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOtherProfileAddPicFragmentToAvatarSelectFragment(actionId=" + getActionId() + "){"
          + "profileType=" + getProfileType()
          + ", displayTitle=" + getDisplayTitle()
          + "}";
    }
  }
}
