/*
 * Returns a fixed fully qualified class name used as a view-model key.
 */
package com.mirodor.app.ui.account;

public final class EditKidProfilePicturesViewModelNames {
  public static String getClassName() {
      return "com.mirodor.app.ui.account.EditKidProfilePicturesViewModel";
  }
}
