/*
 * Declares the one method that injects dependencies into an OtherProfileEnterNameFragment.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

public interface EnterNameFragmentComponent {
    void injectFragment(OtherProfileEnterNameFragment otherProfileEnterNameFragment);
}
