package com.mirodor.app.ui.location_timeline;

/**
 * Holds the fully qualified class name of the location history view model.
 */
public final class LocationHistoryViewModelClassName {
  /**
   * Must match the view model's fully qualified name, because the view model key is derived from
   * this string.
   */
  public static String getClassName() {
    return "com.mirodor.app.ui.location_timeline.LocationHistoryViewModel";
  }
}
