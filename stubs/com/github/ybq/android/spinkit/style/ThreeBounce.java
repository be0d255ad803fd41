// Stand-in for com.github.ybq.android.spinkit.style.ThreeBounce (SpinKit, not served by the
// registry): three dots in one colour that grow and shrink one after another while running.
package com.github.ybq.android.spinkit.style;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Extends Drawable directly, unlike SpinKit's ThreeBounce, which is a container of the library's
 * own sprite drawables; the three dots here are drawn straight from one shared phase, so the
 * library's sprite methods are absent.
 */
public class ThreeBounce extends Drawable implements Animatable {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
  private float phase;

  public ThreeBounce() {
    paint.setColor(0xFFFFFFFF);
    animator.setDuration(1400);
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.setInterpolator(new LinearInterpolator());
    animator.addUpdateListener(a -> {
      phase = (float) a.getAnimatedValue();
      invalidateSelf();
    });
  }

  public void setColor(int color) {
    paint.setColor(color);
    invalidateSelf();
  }

  public int getColor() {
    return paint.getColor();
  }

  @Override
  public void draw(Canvas canvas) {
    Rect b = getBounds();
    float r = Math.min(b.width() / 6f, b.height() / 2f);
    for (int i = 0; i < 3; i++) {
      float t = (phase + 1f - i * 0.16f) % 1f;
      float scale = isRunning() ? (t < 0.5f ? t * 2f : (1f - t) * 2f) : 1f;
      canvas.drawCircle(b.left + b.width() * (2 * i + 1) / 6f, b.exactCenterY(), r * scale, paint);
    }
  }

  @Override
  public void start() {
    if (!animator.isStarted()) animator.start();
  }

  @Override
  public void stop() {
    animator.cancel();
    phase = 0f;
    invalidateSelf();
  }

  @Override
  public boolean isRunning() {
    return animator.isRunning();
  }

  @Override
  public void setAlpha(int alpha) {
    paint.setAlpha(alpha);
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }
}
