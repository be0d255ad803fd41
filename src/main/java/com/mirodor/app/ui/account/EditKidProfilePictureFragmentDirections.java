/*
 * Builds the navigation action to the avatar selection screen, carrying a non-null ProfileType and
 * a displayTitle flag. toAvatarSelect creates the action, whose private constructor validates and
 * stores both values in a HashMap; getArguments later copies them into a Bundle under the same
 * keys, and getActionId supplies the navigation resource id. equals and hashCode compare both
 * arguments plus the action id.
 */
package com.mirodor.app.ui.account;

import android.os.Bundle;
import android.os.Parcelable;

import com.mirodor.app.R;
import com.mirodor.app.backend.servermodels.ProfileType;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

public class EditKidProfilePictureFragmentDirections {
  public static ActionToAvatarSelectFragment22 toAvatarSelect(ProfileType profileType,
      boolean displayTitle) {
    return new ActionToAvatarSelectFragment22(profileType, displayTitle);
  }

  public static class ActionToAvatarSelectFragment22 implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionToAvatarSelectFragment22(ProfileType profileType, boolean displayTitle) {
      // Null is rejected at construction, so getProfileType and getArguments never see a missing
      // type.
      if (profileType == null) {
        throw new IllegalArgumentException("Argument \"profileType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("profileType", profileType);
      this.arguments.put("displayTitle", displayTitle);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("profileType")) {
        ProfileType profileType = (ProfileType) arguments.get("profileType");
        // Picks the Bundle encoding by checking at run time which interface ProfileType
        // implements, Parcelable first; an enum that does not implement Parcelable takes the
        // Serializable branch, since every Java enum is Serializable.
        if (Parcelable.class.isAssignableFrom(ProfileType.class) || profileType == null) {
          __result.putParcelable("profileType", Parcelable.class.cast(profileType));
        } else if (Serializable.class.isAssignableFrom(ProfileType.class)) {
          __result.putSerializable("profileType", Serializable.class.cast(profileType));
        } else {
          // Reached only when ProfileType implements neither interface; the exception surfaces
          // when the arguments are built, not at construction.
          throw new UnsupportedOperationException(ProfileType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("displayTitle")) {
        // Unboxes the Boolean stored by the constructor, which always puts this key.
        boolean displayTitle = (boolean) arguments.get("displayTitle");
        __result.putBoolean("displayTitle", displayTitle);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_editKidProfilePictureFragment_to_avatarSelectFragment22;
    }

    @SuppressWarnings("unchecked")
    public ProfileType getProfileType() {
      return (ProfileType) arguments.get("profileType");
    }

    @SuppressWarnings("unchecked")
    public boolean getDisplayTitle() {
      return (boolean) arguments.get("displayTitle");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToAvatarSelectFragment22 that = (ActionToAvatarSelectFragment22) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getProfileType() != null ? getProfileType().hashCode() : 0);
      // For displayTitle true the boolean adds 1, false adds 0, before the action id is folded in:
      // ((31 + typeHash) * 31 + 1) * 31 + actionId.
      result = 31 * result + (getDisplayTitle() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditKidProfilePictureFragmentToAvatarSelectFragment22(actionId=" + getActionId() + "){"
          + "profileType=" + getProfileType()
          + ", displayTitle=" + getDisplayTitle()
          + "}";
    }
  }
}
