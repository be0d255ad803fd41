package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

import com.mirodor.app.ui.dashboard.ViewModelKeyProvider;

import resolvers.ViewModelKeyResolver;

/**
 * The key is resolved from OtherProfileViewModelName, not from the class object.
 */
public final class OtherProfileViewModelKeyProvider implements ViewModelKeyProvider {

	public static String key() {
		return ViewModelKeyResolver.resolve(OtherProfileViewModelName.name());
	}
}
