/*
 * Draws one straight line through the middle of the view, horizontal or vertical, with its colour,
 * thickness and orientation read from styled attributes.
 */
package com.mirodor.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import styleables.Styleables;

public class DividerView extends View {
  /**
   * Orientation value 0; any other attribute value draws a vertical line.
   */
  public static int HORIZONTAL = 0;
  private Paint paint;
  private int orientation;

  public DividerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // These defaults apply when an attribute is absent: black and 3 px.
    int color = Color.BLACK, size = 3;
    TypedArray a = context.getTheme()
        .obtainStyledAttributes(attrs, Styleables.DividerView, 0, 0);

    // attribute indices: 0 colour, 3 size, 4 orientation
    try {
      size = a.getDimensionPixelSize(3, size);
      color = a.getColor(0, color);
      orientation = a.getInt(4, HORIZONTAL);
    } finally {
      a.recycle();
    }

    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setColor(color);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(size);
    paint.setStrokeCap(Paint.Cap.BUTT);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The stroke is centred on the midline, so a 3 px line in a 10 px tall view covers y 3.5 to
    // 6.5.
    if (orientation == HORIZONTAL) {
      float startY = getHeight() * 0.5f;
      canvas.drawLine(0, startY, getWidth(), startY, paint);
    } else {
      float startX = getWidth() * 0.5f;
      canvas.drawLine(startX, 0, startX, getHeight(), paint);
    }
  }

  public void setLineColor(int color) {
    // The new colour shows on the next draw of the view.
    paint.setColor(color);
  }
}
