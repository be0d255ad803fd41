/*
 * Supplies the class name from EditKidProfilePicturesViewModelNames as a key, statically or
 * through Provider.get; a null name is rejected.
 */
package com.mirodor.app.ui.account;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class EditKidProfilePicturesViewModelKey implements Provider<String> {
  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(EditKidProfilePicturesViewModelNames.getClassName());
  }

  @Override
  public String get() {
    return getViewModelKey();
  }
}
