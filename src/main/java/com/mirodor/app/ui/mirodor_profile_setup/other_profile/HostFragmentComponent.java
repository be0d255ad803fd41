/*
 * Declares the one method that injects dependencies into an OtherProfileHostFragment.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

public interface HostFragmentComponent {
    void injectFragment(OtherProfileHostFragment fragment);
}
