/*
 * Injection entry point for AccountProfileFragment.
 */
package com.mirodor.app.ui.onboarding;

public abstract interface AccountProfileFragmentInjector {
    public abstract void injectFragment(AccountProfileFragment fragment);
}
