package com.mirodor.app.ui.location_timeline;

/**
 * Provides the view model key derived from the view model's class name.
 */
public final class LocationHistoryViewModelKeyProvider implements iy.a_2 {
  /**
   * The key depends only on the class-name string, so changing that string changes the key.
   */
  public static String getViewModelKey() {
    return jw.c_2.d(LocationHistoryViewModelClassName.getClassName());
  }
}
