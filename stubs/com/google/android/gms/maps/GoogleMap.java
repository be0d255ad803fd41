// Stand-in for com.google.android.gms.maps.GoogleMap (Google Maps, not served by the registry).
// One instance per MapView. It keeps its markers, lines, circles, overlays, camera position, map type and
// style in memory so the code's calls complete and can be read back; nothing is drawn. Camera
// moves are applied at once (an animation ends immediately and reports onFinish).
package com.google.android.gms.maps;

import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
  public static final int MAP_TYPE_NONE = 0;
  public static final int MAP_TYPE_NORMAL = 1;
  public static final int MAP_TYPE_SATELLITE = 2;
  public static final int MAP_TYPE_TERRAIN = 3;
  public static final int MAP_TYPE_HYBRID = 4;

  static final float MIN_ZOOM = 2f;
  static final float MAX_ZOOM = 21f;

  public interface InfoWindowAdapter {
    View getInfoWindow(Marker marker);

    View getInfoContents(Marker marker);
  }

  public interface OnCameraMoveListener {
    void onCameraMove();
  }

  public interface OnCameraIdleListener {
    void onCameraIdle();
  }

  public interface CancelableCallback {
    void onFinish();

    void onCancel();
  }

  private final View view;
  private final UiSettings uiSettings = new UiSettings();
  private final List<Marker> markers = new ArrayList<>();
  private final List<Polyline> polylines = new ArrayList<>();
  private final List<GroundOverlay> groundOverlays = new ArrayList<>();
  private final List<Circle> circles = new ArrayList<>();
  private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
  private int mapType = MAP_TYPE_NORMAL;
  private MapStyleOptions mapStyle;
  private InfoWindowAdapter infoWindowAdapter;
  private OnCameraMoveListener onCameraMoveListener;
  private OnCameraIdleListener onCameraIdleListener;
  private float minZoom = MIN_ZOOM;
  private float maxZoom = MAX_ZOOM;
  private final int[] padding = new int[4];

  GoogleMap(View view) {
    this.view = view;
  }

  public int getMapType() {
    return mapType;
  }

  public void setMapType(int type) {
    mapType = type;
  }

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  /** Keeps the style; returns true as the real map does when the style parses. */
  public boolean setMapStyle(MapStyleOptions style) {
    mapStyle = style;
    return true;
  }

  /** The style last set, or null. */
  public MapStyleOptions getMapStyle() {
    return mapStyle;
  }

  public Marker addMarker(MarkerOptions options) {
    Marker marker = new Marker(options, markers);
    markers.add(marker);
    return marker;
  }

  public Polyline addPolyline(PolylineOptions options) {
    Polyline polyline = new Polyline(options, polylines);
    polylines.add(polyline);
    return polyline;
  }

  public GroundOverlay addGroundOverlay(GroundOverlayOptions options) {
    GroundOverlay overlay = new GroundOverlay(options, groundOverlays);
    groundOverlays.add(overlay);
    return overlay;
  }

  public Circle addCircle(CircleOptions options) {
    Circle circle = new Circle(options, circles);
    circles.add(circle);
    return circle;
  }

  /** The circles on the map, in the order they were added. */
  public List<Circle> getCircles() {
    return new ArrayList<>(circles);
  }

  /** The markers on the map, in the order they were added. */
  public List<Marker> getMarkers() {
    return new ArrayList<>(markers);
  }

  /** The lines on the map, in the order they were added. */
  public List<Polyline> getPolylines() {
    return new ArrayList<>(polylines);
  }

  /** The ground overlays on the map, in the order they were added. */
  public List<GroundOverlay> getGroundOverlays() {
    return new ArrayList<>(groundOverlays);
  }

  public void clear() {
    markers.clear();
    polylines.clear();
    groundOverlays.clear();
    circles.clear();
  }

  public CameraPosition getCameraPosition() {
    return cameraPosition;
  }

  public Projection getProjection() {
    return new Projection(cameraPosition, view.getWidth(), view.getHeight(),
        view.getResources().getDisplayMetrics().density);
  }

  public void moveCamera(CameraUpdate update) {
    float density = view.getResources().getDisplayMetrics().density;
    CameraPosition next = update.apply(cameraPosition, view.getWidth() / density,
        view.getHeight() / density);
    float zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
    cameraPosition = new CameraPosition(next.target, zoom, next.tilt, next.bearing);
    if (onCameraMoveListener != null) {
      onCameraMoveListener.onCameraMove();
    }
    // A move ends at once, so the camera is idle right after it.
    if (onCameraIdleListener != null) {
      onCameraIdleListener.onCameraIdle();
    }
  }

  public void animateCamera(CameraUpdate update) {
    moveCamera(update);
  }

  public void animateCamera(CameraUpdate update, CancelableCallback callback) {
    animateCamera(update, 0, callback);
  }

  public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
    moveCamera(update);
    if (callback != null) {
      callback.onFinish();
    }
  }

  public void setMinZoomPreference(float zoom) {
    minZoom = Math.max(MIN_ZOOM, zoom);
    if (maxZoom < minZoom) {
      maxZoom = minZoom;
    }
  }

  public void setMaxZoomPreference(float zoom) {
    maxZoom = Math.min(MAX_ZOOM, zoom);
    if (minZoom > maxZoom) {
      minZoom = maxZoom;
    }
  }

  /** Keeps the padding (left, top, right, bottom, in pixels) the map's controls are inset by. */
  public void setPadding(int left, int top, int right, int bottom) {
    padding[0] = left;
    padding[1] = top;
    padding[2] = right;
    padding[3] = bottom;
  }

  /** The padding last set: left, top, right, bottom. */
  public int[] getPadding() {
    return padding.clone();
  }

  public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
    infoWindowAdapter = adapter;
  }

  /** The adapter last set, or null. */
  public InfoWindowAdapter getInfoWindowAdapter() {
    return infoWindowAdapter;
  }

  public void setOnCameraMoveListener(OnCameraMoveListener listener) {
    onCameraMoveListener = listener;
  }

  public void setOnCameraIdleListener(OnCameraIdleListener listener) {
    onCameraIdleListener = listener;
  }

  public interface SnapshotReadyCallback {
    void onSnapshotReady(android.graphics.Bitmap snapshot);
  }

  /** The map view's current look (nothing but its background, as this stand-in draws no map). */
  public void snapshot(SnapshotReadyCallback callback) {
    android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, view.getWidth()),
        Math.max(1, view.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
    view.draw(new android.graphics.Canvas(bitmap));
    callback.onSnapshotReady(bitmap);
  }
}
