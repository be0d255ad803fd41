/*
 * Supplies the view model key string by passing the fixed class name to
 * ViewModelKeyResolver.resolve; get delegates to key.
 */
package com.mirodor.app.ui.mirodor_profile_setup.other_profile;

import javax.inject.Provider;

import resolvers.ViewModelKeyResolver;

public final class OtherProfileViewModelKeyProvider implements Provider<String> {

	public static String key() {
		return ViewModelKeyResolver.resolve(OtherProfileViewModelName.name());
	}

    @Override
    public String get() {
        return key();
    }
}
