/*
 * Contract that EditKidProfilePictureFragmentBase casts its component to for injection.
 */
package com.mirodor.app.ui.account;

public interface EditKidProfilePictureFragmentInjector {
  void injectMembers(EditKidProfilePictureFragment instance);
}
