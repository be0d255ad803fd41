package com.mirodor.app.ui.onboarding.login;

import android.os.Bundle;

import com.mirodor.app.R;

import f4.a_2;
import f4.t_2;

import java.util.HashMap;

/**
 * Navigation actions leaving the landing page. Each one gives its action id through a() and its
 * arguments through b().
 */
public class LandingPageFragmentDirections {
    public static t_2 toDeveloperOptions() {
        return new a_2(R.ResourceIds.action_landing_page_to_developer_options);
    }

    public static ActionLandingPageToSignInFragment toSignInFragment(boolean isSignIn) {
        return new ActionLandingPageToSignInFragment(isSignIn);
    }

    public static class ActionLandingPageToSignInFragment implements t_2 {
        private final HashMap arguments;

        private ActionLandingPageToSignInFragment(boolean isSignIn) {
            this.arguments = new HashMap();
            // The only constructor always stores isSignIn, so isSignIn() never unboxes a missing
            // value.
            this.arguments.put("isSignIn", Boolean.valueOf(isSignIn));
        }

        @Override
        public int a() {
            return R.ResourceIds.action_landing_page_to_signInFragment;
        }

        @Override
        public Bundle b() {
            Bundle bundle = new Bundle();
            // The key is always present here, so the bundle always carries isSignIn.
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
            // Actions are equal only when key presence, the isSignIn value and the action id all
            // match.
            if (this.arguments.containsKey("isSignIn") != actionLandingPageToSignInFragment.arguments.containsKey("isSignIn")) {
                return false;
            }
            return isSignIn() == actionLandingPageToSignInFragment.isSignIn() && a() == actionLandingPageToSignInFragment.a();
        }

        public boolean isSignIn() {
            return ((Boolean) this.arguments.get("isSignIn")).booleanValue();
        }

        public int hashCode() {
            // For action id A, true hashes to 992 + A and false hashes to 961 + A.
            return ((isSignIn() ? 1 : 0) + 31) * 31 + a();
        }

        public String toString() {
            return "ActionLandingPageToSignInFragment(actionId=" + a() + "){isSignIn=" + isSignIn() + "}";
        }
    }
}
