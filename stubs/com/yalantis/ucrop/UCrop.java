// Stand-in for com.yalantis.ucrop.UCrop (uCrop, not served by the registry): builds the intent for
// the crop screen (UCropActivity here) and reads its result, with the library's constants.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class UCrop {
  public static final int REQUEST_CROP = 69;
  public static final int RESULT_ERROR = 96;
  public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
  public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
  public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
  public static final String EXTRA_ASPECT_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
  public static final String EXTRA_ASPECT_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";

  private final Uri source;
  private final Uri destination;
  private float aspectX;
  private float aspectY;

  private UCrop(Uri source, Uri destination) {
    this.source = source;
    this.destination = destination;
  }

  public static UCrop of(Uri source, Uri destination) {
    return new UCrop(source, destination);
  }

  public UCrop withAspectRatio(float x, float y) {
    aspectX = x;
    aspectY = y;
    return this;
  }

  public Intent getIntent(Context context) {
    Intent intent = new Intent(context, UCropActivity.class);
    intent.putExtra(EXTRA_INPUT_URI, source);
    intent.putExtra(EXTRA_OUTPUT_URI, destination);
    // The ratio extras are always put, as 0 when withAspectRatio was never called, unlike uCrop,
    // which adds them only in withAspectRatio.
    intent.putExtra(EXTRA_ASPECT_RATIO_X, aspectX);
    intent.putExtra(EXTRA_ASPECT_RATIO_Y, aspectY);
    return intent;
  }

  public static Uri getOutput(Intent intent) {
    return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
  }

  public static Throwable getError(Intent result) {
    return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
  }
}
