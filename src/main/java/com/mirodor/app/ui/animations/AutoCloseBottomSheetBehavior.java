/*
 * Collapses an expanded Material bottom sheet when a touch goes down outside it, then hands every
 * event on to the standard BottomSheetBehavior handling.
 */
package com.mirodor.app.ui.animations;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class AutoCloseBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
  public AutoCloseBottomSheetBehavior(Context context, AttributeSet attrs) {
    super(context,attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent event) {
    // Collapse the expanded sheet when a touch starts outside of it.
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      if(getState() == BottomSheetBehavior.STATE_EXPANDED) {
        Rect outRect = new Rect();
        child.getGlobalVisibleRect(outRect);
        // The raw touch point is tested against the sheet's global visible rectangle, so only the
        // part of the sheet on screen counts as inside.
        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())){
          setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
      }
    }
    // The base result is returned unchanged, so collapsing never consumes the touch by itself.
    return super.onInterceptTouchEvent(parent, child, event);
  }
}
