package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

/**
 * The fragment component implements this, so the fragment's Hilt base can inject it.
 */
public interface OtherProfileFragmentComponent {
    void injectOtherProfileSelectUseCaseFragment(OtherProfileSelectUseCaseFragment fragment);
}
