// Stand-in for com.yalantis.ucrop.UCropActivity (uCrop, not served by the registry): with no
// interactive crop frame, it cuts the largest centred region of the requested aspect ratio (the
// whole image when none is given) out of the input image, writes it as JPEG to the output URI and
// returns RESULT_OK, or UCrop.RESULT_ERROR with the error.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent in = getIntent();
    Uri source = in.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
    Uri destination = in.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
    float ax = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
    float ay = in.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
    try {
      Bitmap bitmap;
      try (InputStream is = getContentResolver().openInputStream(source)) {
        bitmap = BitmapFactory.decodeStream(is);
      }
      if (bitmap == null) throw new IOException("cannot decode " + source);
      int w = bitmap.getWidth();
      int h = bitmap.getHeight();
      if (ax > 0f && ay > 0f) {
        if (w * ay > h * ax) {
          w = Math.round(h * ax / ay);
        } else {
          h = Math.round(w * ay / ax);
        }
      }
      Bitmap cropped = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
      // Like uCrop, a file output is written to its path; other URIs go through the resolver.
      try (OutputStream os = "file".equals(destination.getScheme())
          ? new FileOutputStream(destination.getPath()) : getContentResolver().openOutputStream(destination)) {
        if (os == null || !cropped.compress(Bitmap.CompressFormat.JPEG, 90, os)) {
          throw new IOException("cannot write " + destination);
        }
      }
      setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, destination));
    } catch (IOException | RuntimeException e) {
      setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
    }
    finish();
  }
}
