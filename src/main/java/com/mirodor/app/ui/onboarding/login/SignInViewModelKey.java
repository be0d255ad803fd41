/*
 * Returns the sign-in view model's class name as a key, and throws if that name were null.
 */
package com.mirodor.app.ui.onboarding.login;


import dagger.internal.Preconditions;

final public class SignInViewModelKey {
    public static String getKey() {
        return Preconditions.checkNotNullFromProvides(SignInViewModelName.getViewModelClassName());
    }
}
