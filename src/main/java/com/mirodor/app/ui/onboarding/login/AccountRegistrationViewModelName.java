/*
 * Supplies the fully qualified class name string that keys the account registration view model.
 */
package com.mirodor.app.ui.onboarding.login;

public final class AccountRegistrationViewModelName {
    public static String getViewModelClassName() { return "com.mirodor.app.ui.onboarding.login.AccountRegistrationViewModel"; }
}
