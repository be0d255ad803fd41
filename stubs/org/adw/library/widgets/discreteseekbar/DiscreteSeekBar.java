// Stand-in for org.adw.library.widgets.discreteseekbar.DiscreteSeekBar (discreteseekbar, not served
// by the registry): a seek bar with a min/max range (min may be negative), a progress value and a
// change listener. It draws a track, the filled part and a thumb; dragging moves the value. A
// numeric transformer turns the value into the number drawn over the thumb.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DiscreteSeekBar extends View {
  public interface OnProgressChangeListener {
    void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser);

    void onStartTrackingTouch(DiscreteSeekBar seekBar);

    void onStopTrackingTouch(DiscreteSeekBar seekBar);
  }

  /** Turns the bar's value into the number its indicator shows. */
  public abstract static class NumericTransformer {
    /**
     * The library's NumericTransformer also has transformToString and useStringTransform for
     * showing text instead of a number; this stub offers only the int transform.
     */
    public abstract int transform(int value);
  }

  private int min = 0;
  private int max = 100;
  private int progress = 0;
  private OnProgressChangeListener listener;
  private NumericTransformer transformer;
  private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);

  public DiscreteSeekBar(Context context) {
    this(context, null);
  }

  public DiscreteSeekBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    track.setColor(Color.LTGRAY);
    fill.setColor(Color.rgb(0x1E, 0x88, 0xE5));
    setMinimumHeight((int) (32 * getResources().getDisplayMetrics().density));
  }

  public int getMin() {
    return min;
  }

  public void setMin(int min) {
    this.min = min;
    if (max < min) max = min;
    setProgress(progress, false);
  }

  public int getMax() {
    return max;
  }

  public void setMax(int max) {
    this.max = max;
    if (min > max) min = max;
    setProgress(progress, false);
  }

  public int getProgress() {
    return progress;
  }

  public void setProgress(int value) {
    setProgress(value, false);
  }

  private void setProgress(int value, boolean fromUser) {
    int v = Math.max(min, Math.min(max, value));
    if (v != progress) {
      progress = v;
      if (listener != null) listener.onProgressChanged(this, v, fromUser);
      invalidate();
    }
  }

  public void setNumericTransformer(NumericTransformer transformer) {
    this.transformer = transformer;
    invalidate();
  }

  public void setOnProgressChangeListener(OnProgressChangeListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    float h = getHeight() / 2f;
    float r = getHeight() / 4f;
    float left = getPaddingLeft() + r;
    float right = getWidth() - getPaddingRight() - r;
    float x = max == min ? left : left + (right - left) * (progress - min) / (float) (max - min);
    track.setStrokeWidth(r / 2);
    fill.setStrokeWidth(r / 2);
    canvas.drawLine(left, h, right, h, track);
    canvas.drawLine(left, h, x, h, fill);
    canvas.drawCircle(x, h, r, fill);
    // Unlike the library, which shows the value in a floating bubble only while the thumb is
    // pressed, this stub draws the transformed value above the thumb at all times, and draws none
    // while no transformer is set.
    if (transformer != null) {
      canvas.drawText(String.valueOf(transformer.transform(progress)), x, h - 2 * r, fill);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (!isEnabled()) return false;
    float r = getHeight() / 4f;
    float left = getPaddingLeft() + r;
    float right = getWidth() - getPaddingRight() - r;
    float f = right > left ? Math.max(0f, Math.min(1f, (event.getX() - left) / (right - left))) : 0f;
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        if (listener != null) listener.onStartTrackingTouch(this);
        // fall through
      case MotionEvent.ACTION_MOVE:
        setProgress(min + Math.round(f * (max - min)), true);
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        setProgress(min + Math.round(f * (max - min)), true);
        if (listener != null) listener.onStopTrackingTouch(this);
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }
}
