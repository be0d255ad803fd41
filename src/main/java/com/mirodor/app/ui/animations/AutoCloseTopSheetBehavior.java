/*
 * Does the same for a top sheet using TopSheetBehavior's numeric states: a down touch outside the
 * sheet's visible area while it is in state 3 sets state 4, and the event still goes to the base
 * behavior.
 */
package com.mirodor.app.ui.animations;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mirodor.customviews.topsheet.TopSheetBehavior;

public class AutoCloseTopSheetBehavior<V extends View> extends TopSheetBehavior<V> {
  public AutoCloseTopSheetBehavior(Context context, AttributeSet attrs) {
    super(context,attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
    // Collapse the expanded sheet (state 3) to state 4 when a touch starts outside of it.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      if(getState() == 3) {
        Rect outRect = new Rect();
        child.getGlobalVisibleRect(outRect);
        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())){
          setState(4);
        }
      }
    }
    // Collapsing does not change interception; the base behavior still decides it and still sees
    // the down event.
    return super.onInterceptTouchEvent(parent, child, event);
  }
}
