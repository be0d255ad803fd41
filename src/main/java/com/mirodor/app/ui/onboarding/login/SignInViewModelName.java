/*
 * Supplies the fully qualified class name that keys the sign-in view model.
 */
package com.mirodor.app.ui.onboarding.login;

public final class SignInViewModelName {
    public static String getViewModelClassName() { return "com.mirodor.app.ui.onboarding.login.SignInViewModel"; }
}
