// Stand-in for com.google.android.gms.maps.SupportMapFragment (Google Maps, not served by the
// registry): a fragment whose view is a stand-in MapView, forwarding its lifecycle to it and handing
// out its GoogleMap once the view is created.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
  private MapView mapView;
  private final List<OnMapReadyCallback> pending = new ArrayList<>();

  public static SupportMapFragment newInstance() {
    return new SupportMapFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Each new view brings a fresh MapView and GoogleMap, and this fragment saves no map state in
    // onSaveInstanceState. Markers and the camera are therefore lost when the view is recreated,
    // whereas the real fragment saves its map's state.
    mapView = new MapView(inflater.getContext());
    mapView.onCreate(savedInstanceState);
    for (OnMapReadyCallback callback : pending) {
      mapView.getMapAsync(callback);
    }
    pending.clear();
    return mapView;
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    if (mapView == null) {
      pending.add(callback);
    } else {
      mapView.getMapAsync(callback);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    mapView.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override
  public void onPause() {
    mapView.onPause();
    super.onPause();
  }

  @Override
  public void onStop() {
    mapView.onStop();
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    mapView.onDestroy();
    mapView = null;
    super.onDestroyView();
  }

  @Override
  public void onLowMemory() {
    super.onLowMemory();
    if (mapView != null) {
      mapView.onLowMemory();
    }
  }
}
