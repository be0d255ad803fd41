/*
 * Declares the one method that injects dependencies into an OtherProfileAddPicFragment.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

public interface AddPicFragmentComponent {
    void injectFragment(OtherProfileAddPicFragment fragment);
}
