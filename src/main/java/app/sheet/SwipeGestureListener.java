/*
 * Classifies flings and taps from a GestureDetector into SwipeListener callbacks. The dominant
 * axis decides between a horizontal and a vertical swipe, and either needs over 300 pixels of
 * travel and a velocity above 800. A vertical swipe must also exceed a speed limit that is lower
 * on tablets.
 */
package app.sheet;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import core.AppContext;
import util.DeviceUtils;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    private final SwipeListener listener;

    public SwipeGestureListener(SwipeListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true on down lets the detector go on to report flings and confirmed taps.
        return true;
    }

    /**
     * Falls back to the phone limit of 6000 when no app context is available.
     */
    private float getMaxFlingVelocityY() {
        Context context = AppContext.getContext();
        if (context == null) {
            return 6000f;
        }
        return DeviceUtils.isTablet(AppContext.getContext()) ? 3000f : 6000f;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;
        try {
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();

            if (Math.abs(diffX) > Math.abs(diffY)) {
                // For example, a 400-pixel move to the right at velocity 1000 fires onSwipeRight,
                // but at velocity 500 nothing fires and false is returned.
                if (Math.abs(diffX) > 300 && Math.abs(velocityX) > 800) {
                    if (diffX > 0) {
                        listener.onSwipeRight();
                    } else {
                        listener.onSwipeLeft();
                    }
                    result = true;
                }
            } else if (Math.abs(diffY) > 300 && Math.abs(velocityY) > 800) {
                if (diffY > 0) {
                    // On a phone, a downward fling at 5000 clears the 800 floor but not 6000, so
                    // no callback fires.
                    if (Math.abs(velocityY) > getMaxFlingVelocityY()) {
                        listener.onSwipeDown();
                    }

                } else {
                    if (Math.abs(velocityY) > getMaxFlingVelocityY()) {
                        listener.onSwipeUp();
                    }
                }
                // a long vertical fling is consumed even when it is too slow to trigger a callback
                result = true;
            }
        } catch (Exception exception) {
            // the fling is reported as unhandled
        }
        return result;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        listener.onTap();
        return super.onSingleTapConfirmed(e);
    }

}
