// Stand-in for com.google.android.gms.maps.model.MapStyleOptions (Google Maps, not served by the
// registry): a map style as its JSON text, loadable from a raw resource.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class MapStyleOptions {
  private final String json;

  public MapStyleOptions(String json) {
    if (json == null) {
      throw new NullPointerException("json must not be null");
    }
    this.json = json;
  }

  public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId)
      throws Resources.NotFoundException {
    try (InputStream in = context.getResources().openRawResource(resourceId)) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      int n;
      while ((n = in.read(buffer)) > 0) {
        out.write(buffer, 0, n);
      }
      return new MapStyleOptions(new String(out.toByteArray(), StandardCharsets.UTF_8));
    } catch (IOException e) {
      throw new Resources.NotFoundException("failed to read resource " + resourceId + ": " + e);
    }
  }

  public String getJson() {
    return json;
  }
}
