/*
 * Builds the navigation actions that leave the landing page. One carries only an action id; the
 * other carries an action id plus a required isSignIn flag, held in a map and copied into a Bundle
 * when navigation reads the arguments.
 */
package com.mirodor.app.ui.onboarding.login;

import android.os.Bundle;

import com.mirodor.app.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Navigation actions leaving the landing page. Each one gives its action id through getActionId() and its
 * arguments through b().
 */
public class LandingPageFragmentDirections {
    public static NavDirections toDeveloperOptions() {
        // No arguments travel with this action, so the destination receives an empty argument
        // Bundle.
        return new ActionOnlyNavDirections(R.id.action_landing_page_to_developer_options);
    }

    public static ActionLandingPageToSignInFragment toSignInFragment(boolean isSignIn) {
        return new ActionLandingPageToSignInFragment(isSignIn);
    }

    public static class ActionLandingPageToSignInFragment implements NavDirections {
        private final HashMap arguments;

        private ActionLandingPageToSignInFragment(boolean isSignIn) {
            this.arguments = new HashMap();
            // The constructor always stores the flag, so the key is present in every instance.
            this.arguments.put("isSignIn", Boolean.valueOf(isSignIn));
        }

        @Override
        public int getActionId() {
            return R.id.action_landing_page_to_signInFragment;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Because of that, the resulting Bundle always holds isSignIn.
            if (this.arguments.containsKey("isSignIn")) {
                bundle.putBoolean("isSignIn", ((Boolean) this.arguments.get("isSignIn")).booleanValue());
            }
            return bundle;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ActionLandingPageToSignInFragment actionLandingPageToSignInFragment = (ActionLandingPageToSignInFragment) obj;
            // Equal actions must agree on whether the key is set, on the flag's value and on the
            // action id.
            if (this.arguments.containsKey("isSignIn") != actionLandingPageToSignInFragment.arguments.containsKey("isSignIn")) {
                return false;
            }
            return isSignIn() == actionLandingPageToSignInFragment.isSignIn() && getActionId() == actionLandingPageToSignInFragment.getActionId();
        }

        public boolean isSignIn() {
            return ((Boolean) this.arguments.get("isSignIn")).booleanValue();
        }

        public int hashCode() {
            // Example: true gives (1 + 31) * 31 + id = 992 + id; false gives 31 * 31 + id = 961 +
            // id.
            return ((isSignIn() ? 1 : 0) + 31) * 31 + getActionId();
        }

        public String toString() {
            return "ActionLandingPageToSignInFragment(actionId=" + getActionId() + "){isSignIn=" + isSignIn() + "}";
        }
    }
}
