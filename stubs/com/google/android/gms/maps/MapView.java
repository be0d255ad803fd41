// Stand-in for com.google.android.gms.maps.MapView (Google Maps, not served by the registry): a plain
// frame painted in a map-like colour that follows the host's lifecycle calls and hands its single
// GoogleMap to getMapAsync callbacks once created.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
  private final GoogleMap map = new GoogleMap(this);
  private final List<OnMapReadyCallback> pending = new ArrayList<>();
  private boolean created;

  public MapView(Context context) {
    this(context, null);
  }

  public MapView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
  }

  public void onCreate(Bundle savedInstanceState) {
    created = true;
    for (OnMapReadyCallback callback : new ArrayList<>(pending)) {
      callback.onMapReady(map);
    }
    pending.clear();
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    if (created) {
      post(() -> callback.onMapReady(map));
    } else {
      pending.add(callback);
    }
  }

  public void onStart() {
  }

  public void onResume() {
  }

  public void onPause() {
  }

  public void onStop() {
  }

  public void onDestroy() {
    created = false;
    pending.clear();
  }

  public void onLowMemory() {
  }

  public void onSaveInstanceState(Bundle outState) {
  }
}
