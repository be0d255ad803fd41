package com.mirodor.app.ui.account;

import iy.a_2;
import jw.c_2;

public final class EditKidProfilePicturesViewModelKey implements a_2 {
  public static String getViewModelKey() {
    // Derived from EditKidProfilePicturesViewModelNames, so changing that string changes this key.
    return c_2.d(EditKidProfilePicturesViewModelNames.getClassName());
  }
}
