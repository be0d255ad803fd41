package camera;

import android.graphics.Bitmap;

/**
 * A listener for when a bitmap is ready.
 */
public interface OnBitmapReadyListener {

  /**
   * Called when the bitmap is ready.
   *
   * @param bitmap the bitmap
   */
  void onBitmapReady(Bitmap bitmap);
}
