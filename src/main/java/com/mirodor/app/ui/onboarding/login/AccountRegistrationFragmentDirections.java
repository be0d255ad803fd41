/*
 * Builds the navigation actions that leave the account registration screen, with one static
 * factory per destination. Each factory returns a NavDirections object holding a single boolean
 * argument and a fixed action id from R. The argument sits in a private map and is copied into a
 * fresh Bundle whenever the navigation library asks for arguments. Equality and hashing compare
 * both the argument and the action id, so two directions built with the same flag are
 * interchangeable.
 */
package com.mirodor.app.ui.onboarding.login;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.mirodor.app.R;

import java.util.HashMap;

public class AccountRegistrationFragmentDirections {
  /**
   * The flag is stored under the key addingMirodor and reaches the destination as an argument of
   * the same name.
   */
  public static ActionAccountRegistrationFragmentToAddretailjiobit actionAccountRegistrationFragmentToAddretailjiobit(
      boolean addingMirodor) {
    return new ActionAccountRegistrationFragmentToAddretailjiobit(addingMirodor);
  }

  public static ActionAccountRegistrationFragmentToCoppaCompliancy actionAccountRegistrationFragmentToCoppaCompliancy(
      boolean isSetup) {
    return new ActionAccountRegistrationFragmentToCoppaCompliancy(isSetup);
  }

  public static class ActionAccountRegistrationFragmentToAddretailjiobit implements NavDirections {
    /**
     * Raw map keyed by argument name; the private constructor always fills it, so the containsKey
     * checks below hold for every instance.
     */
    private final HashMap arguments = new HashMap();

    private ActionAccountRegistrationFragmentToAddretailjiobit(boolean addingMirodor) {
      this.arguments.put("addingMirodor", addingMirodor);
    }

    @Override
    public int getActionId() {
      return R.id.action_accountRegistrationFragment_to_addretailjiobit;
    }

    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call and only the boolean is written into it, so editing the
      // result leaves this object's map unchanged.
      Bundle __result = new Bundle();
      if (arguments.containsKey("addingMirodor")) {
        boolean addingMirodor = (boolean) arguments.get("addingMirodor");
        __result.putBoolean("addingMirodor", addingMirodor);
      }
      return __result;
    }

    public boolean getAddingMirodor() {
      // Unboxes the Boolean the constructor stored; no default applies because the key is always
      // present.
      return (boolean) arguments.get("addingMirodor");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAccountRegistrationFragmentToAddretailjiobit that = (ActionAccountRegistrationFragmentToAddretailjiobit) object;
      // Key presence is compared before the values, so the getter calls below never unbox a
      // missing entry.
      if (arguments.containsKey("addingMirodor") != that.arguments.containsKey("addingMirodor")) {
        return false;
      }
      if (getAddingMirodor() != that.getAddingMirodor()) {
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
      // Worked example: addingMirodor true gives 31*(31*1+1) = 992 plus the action id, and false
      // gives 961 plus the action id.
      result = 31 * result + (getAddingMirodor() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountRegistrationFragmentToAddretailjiobit(actionId=" + getActionId() + "){"
          + "addingMirodor=" + getAddingMirodor()
          + "}";
    }
  }

  public static class ActionAccountRegistrationFragmentToCoppaCompliancy implements NavDirections {
    /**
     * Same shape as the other action: one boolean under isSetup, its own action id, and
     * value-based equality and hashing.
     */
    private final HashMap arguments = new HashMap();

    private ActionAccountRegistrationFragmentToCoppaCompliancy(boolean isSetup) {
      this.arguments.put("isSetup", isSetup);
    }

    @Override
    public int getActionId() {
      return R.id.action_accountRegistrationFragment_to_coppaCompliancy;
    }

    @Override
    public Bundle getArguments() {
      // For directions built with true, the returned Bundle holds isSetup set to true and nothing
      // else.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isSetup")) {
        boolean isSetup = (boolean) arguments.get("isSetup");
        __result.putBoolean("isSetup", isSetup);
      }
      return __result;
    }

    public boolean getIsSetup() {
      return (boolean) arguments.get("isSetup");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAccountRegistrationFragmentToCoppaCompliancy that = (ActionAccountRegistrationFragmentToCoppaCompliancy) object;
      if (arguments.containsKey("isSetup") != that.arguments.containsKey("isSetup")) {
        return false;
      }
      if (getIsSetup() != that.getIsSetup()) {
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
      // As with the other action, true gives 992 plus the action id and false gives 961 plus it.
      result = 31 * result + (getIsSetup() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAccountRegistrationFragmentToCoppaCompliancy(actionId=" + getActionId() + "){"
          + "isSetup=" + getIsSetup()
          + "}";
    }
  }
}
