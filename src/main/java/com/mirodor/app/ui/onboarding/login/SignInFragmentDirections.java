/*
 * Provides the single navigation action from sign-in to password reset, which carries no
 * arguments.
 */
package com.mirodor.app.ui.onboarding.login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.mirodor.app.R;

public class SignInFragmentDirections {
  public static NavDirections actionSignInFragmentToPasswordResetFragment() {
    return new ActionOnlyNavDirections(R.id.action_signInFragment_to_passwordResetFragment);
  }
}
