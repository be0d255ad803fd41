/*
 * Opens a point with a label in the Google Maps app and reports whether that app was found.
 */
package com.mirodor.util;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import logging.Logger;

/**
 * Opens a location in Google Maps.
 */
public final class MapsIntentUtils {

  public static boolean openInGoogleMaps(Fragment fragment, double lat,
      double lng, String label) {
    // E.g. 1.5, 2.0 and "Home" give geo:1.5,2.0?q=1.5,2.0(Home), with the label URI-encoded.
    Intent mapIntent = new Intent(
        Intent.ACTION_VIEW,
        Uri.parse(
            "geo:"
                + lat
                + "," + lng
                + "?q=" + lat
                + "," + lng
                + '(' + Uri.encode(label) + ')'
        )
    );
    mapIntent.setPackage("com.google.android.apps.maps");
    boolean handled;

    if (!fragment.requireActivity()
        .getPackageManager()
        .queryIntentActivities(mapIntent, 0).isEmpty()) {
      try {
        fragment.startActivity(mapIntent);
      } catch (Exception e) {
        Logger.INSTANCE.d(e);
      }
      // Reports true once the app is found, even if starting it threw and was only logged.
      handled = true;
    } else {
      handled = false;
    }
    return handled;
  }
}
