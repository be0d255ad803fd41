/*
 * Supplies the HelpCenterWebViewViewModel class name as a key, both statically and through
 * Provider.get. checkNotNullFromProvides fails if the name is null.
 */
package com.mirodor.app.ui.dashboard;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import androidx.annotation.NonNull;

public final class HelpCenterWebViewViewModelKey implements Provider<String> {
  @NonNull
  public static String getKey() {
    return Preconditions.checkNotNullFromProvides(HelpCenterWebViewViewModelClass.getClassName());
  }

    @Override
    public String get() {
        return getKey();
    }
}
