/*
 * Injection entry point for AccountProfileAddPicFragment.
 */
package com.mirodor.app.ui.onboarding;

public abstract interface AccountProfileAddPicFragmentInjector {
    public abstract void injectFragment(AccountProfileAddPicFragment fragment);
}
