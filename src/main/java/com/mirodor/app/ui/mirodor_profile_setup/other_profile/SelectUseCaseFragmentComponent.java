/*
 * Declares the one method that injects dependencies into an OtherProfileSelectUseCaseFragment.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

public interface SelectUseCaseFragmentComponent {
	
	void injectFragment(OtherProfileSelectUseCaseFragment fragment);
}
