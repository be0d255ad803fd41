/*
 * Supplies the MirodorOobeViewModel class-name string, passed through
 * ViewModelKeyResolver.requireNonNull, statically via viewModelKey and as a javax.inject Provider
 * whose get delegates there.
 */
package com.mirodor.app.ui.onboarding.jiobitoobe;

import javax.inject.Provider;
import resolvers.ViewModelKeyResolver;

public final class MirodorOobeViewModelKeyProvider implements Provider<String> {
  public static String viewModelKey() {
    return ViewModelKeyResolver.requireNonNull(MirodorOobeViewModelClassName.viewModelClassName());
  }

    @Override
    public String get() {
        return viewModelKey();
    }
}
