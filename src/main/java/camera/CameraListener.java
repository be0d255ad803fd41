package camera;

import android.graphics.PointF;

/**
 * Every callback has an empty body, so a subclass overrides only the events it needs. The class is
 * abstract though no method is, so it cannot be created directly. A subclass with no overrides is
 * still valid and ignores every event.
 */
public abstract class CameraListener {

  /**
   * Dispatched when autofocus finishes.
   *
   * @param success whether autofocus succeeded
   * @param point the focus point
   */
  public void onAutoFocus(boolean success, PointF point) {

  }

  /**
   * Dispatched when focusing starts.
   *
   * @param point the focus point
   */
  public void onFocusStart(PointF point) {

  }

  /**
   * Dispatched when video recording starts.
   */
  public void onVideoRecordingStart() {

  }

  /**
   * Dispatched when an error happens within the camera.
   *
   * @param exception error information
   */
  public void onCameraError(CameraException exception) {

  }

  /**
   * Dispatched when the camera has been opened.
   *
   * @param options camera options
   */
  public void onCameraOpened(CameraOptions options) {

  }

  /**
   * Dispatched when the exposure correction level changes.
   *
   * @param newValue the new value
   * @param bounds the bounds
   * @param fingers finger points
   */
  public void onExposureCorrectionChanged(
      float newValue,
      float[] bounds,
      PointF[] fingers) {

  }

  /**
   * Called when the device orientation changes.
   *
   * @param orientation the current device orientation
   */
  public void onOrientationChanged(int orientation) {

  }

  /**
   * Called when the camera gets closed.
   */
  public void onCameraClosed() {

  }

  /**
   * Called when a picture has been taken.
   *
   * @param result the picture
   */
  public void onPictureTaken(com.otaliastudios.cameraview.PictureResult result) {

  }

  /**
   * Dispatched when the zoom level changes.
   *
   * @param newValue the new value
   * @param bounds the bounds
   * @param fingers finger points
   */
  public void onZoomChanged(float newValue, float[] bounds, PointF[] fingers) {

  }
}
