/*
 * Turns raw touch events into height changes of a sheet container. While the finger moves, it
 * edits the container's layout params. On release, it either animates back to the resting height
 * or reports dismiss or expand through a SheetListener. All state sits in static fields shared by
 * every caller: the last raw Y, the down point, the resting height and a dismissed flag. The two
 * onTouch entry points pick the view to resize and capture the resting height when it is unset,
 * then delegate to handleTouch.
 */
package app.sheet;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.lang.ref.WeakReference;

public abstract class DragSheet {

    /**
     * A value of -1 means no position has been recorded; it is set on ACTION_DOWN and after each
     * applied move.
     */
    private static float lastRawY = -1;
    private static float downY, downX;
    /**
     * The largest distance in pixels, on either axis, between down and up for a release to count
     * as a tap.
     */
    private static int touchSlop = 5;
    /**
     * The height captured when a touch begins; -1 means it is not captured yet. It is cleared
     * after any handled position change so that the next touch recaptures it.
     */
    private static int restHeight = -1;
    /**
     * Keeps onDismiss from firing repeatedly during one drag; once set, ACTION_UP skips settling.
     */
    private static boolean dismissed = false;
    private static WeakReference listenerRef = null;

    public static void clearListener() {
        if (listenerRef != null)
            listenerRef.clear();
    }

    /**
     * isSheet and isSlideSheet choose between three drag behaviours; layoutParams belongs to view
     * and is edited in place.
     */
    public static void handleTouch(MotionEvent event,
                                   boolean isSheet,
                                   boolean isSlideSheet,
                                   SheetListener listener,
                                   View view,
                                   ViewGroup.LayoutParams layoutParams) {

        boolean handledPositionChange = false;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastRawY = event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:


                final float currentRawY = event.getRawY();
                float lastRawY = DragSheet.lastRawY;
                // A downward move shrinks the height by the distance moved. For slide sheets, an
                // upward move grows the height only while it is below restHeight, and lastRawY
                // advances only when the height changes.
                if (isSlideSheet) {
                    if (lastRawY < currentRawY) {
                        layoutParams.height -= (event.getRawY() - DragSheet.lastRawY);
                        view.setLayoutParams(layoutParams);
                        DragSheet.lastRawY = event.getRawY();
                    } else if (DragSheet.lastRawY > event.getRawY()) {
                        if (layoutParams.height < restHeight) {
                            layoutParams.height += (DragSheet.lastRawY - event.getRawY());
                            view.setLayoutParams(layoutParams);
                            DragSheet.lastRawY = event.getRawY();
                        }
                    }
                } else if (!isSheet) {
                    if (lastRawY < currentRawY) {
                        layoutParams.height -= (event.getRawY() - DragSheet.lastRawY);
                        view.setLayoutParams(layoutParams);
                        DragSheet.lastRawY = event.getRawY();
                    } else if (DragSheet.lastRawY > event.getRawY()) {
                        if (layoutParams.height < restHeight) {
                            layoutParams.height += (DragSheet.lastRawY - event.getRawY());
                            view.setLayoutParams(layoutParams);
                        }
                        DragSheet.lastRawY = event.getRawY();
                    }
                } else {
                    if (lastRawY < currentRawY) {
                        layoutParams.height -= (event.getRawY() - DragSheet.lastRawY);
                        view.setLayoutParams(layoutParams);
                        DragSheet.lastRawY = event.getRawY();
                    } else if (DragSheet.lastRawY > event.getRawY()) {
                        layoutParams.height += (DragSheet.lastRawY - event.getRawY());
                        view.setLayoutParams(layoutParams);
                        DragSheet.lastRawY = event.getRawY();
                    }
                }

                // With restHeight 400, a height above 800 (a ratio over 2) fires onDismiss once
                // for a normal sheet, while a slide sheet never dismisses here.
                if (isSheet) {
                    if (layoutParams.height / (float) restHeight > 2) {
                        if (isSlideSheet) {
                            return;
                        }
                        if (!dismissed) {
                            listener.onDismiss();
                        }
                        dismissed = true;
                        return;
                    }
                    dismissed = false;
                    return;
                }

                // Non-sheets expand once the height drops below 70% of restHeight, e.g. under 280
                // when restHeight is 400; otherwise dismissed is cleared.
                if (!(layoutParams.height / (float) restHeight < 0.7f)) {
                    dismissed = false;
                    return;
                }

                dismissed = true;
                listener.onExpand();
                handledPositionChange = true;
                break;

            case MotionEvent.ACTION_UP:
                // On a full sheet, a release within touchSlop of the down point counts as a tap
                // and dismisses the sheet, unless it is already dismissed.
                if (withinSlop(downX, event.getX(), downY, event.getY()) && isSheet) {
                    if (!dismissed && !isSlideSheet) {
                        listener.onDismiss();
                        dismissed = true;
                        handledPositionChange = true;
                        restHeight = -1;
                    }
                }
                if (dismissed) {
                    break;
                }
                // With restHeight 400, a release at 250 (under 70%) expands, 350 or 500 animate
                // back to 400, and 600 (over 140%) dismisses, except on slide sheets.
                if (isSheet) {
                    if (restHeight != layoutParams.height && restHeight > layoutParams.height) {
                        if ((float) layoutParams.height / (float) restHeight < 0.7f) {
                            handledPositionChange = true;
                            dismissed = true;
                            listener.onExpand();
                            restHeight = -1;
                        } else {
                            animateHeight(view, layoutParams.height, restHeight);
                            handledPositionChange = true;
                        }
                    } else if (restHeight != layoutParams.height && restHeight < layoutParams.height) {
                        if ((float) layoutParams.height / (float) restHeight > 1.4f) {
                            if (!isSlideSheet) {
                                listener.onDismiss();
                                restHeight = -1;
                            }
                            handledPositionChange = true;
                        } else {
                            animateHeight(view, layoutParams.height, restHeight);
                            handledPositionChange = true;
                        }
                    }
                } else {
                    if (restHeight != layoutParams.height && restHeight > layoutParams.height) {
                        animateHeight(view, layoutParams.height, restHeight);
                        handledPositionChange = true;
                    }
                }
                break;

            default:
        }

        // The next onTouch call then recaptures restHeight from the view's current height.
        if (handledPositionChange) {
            restHeight = -1;
        }
    }

    /**
     * Animates the height from start to end over 300 ms, and each frame is written through
     * HeightAnimatorListener.
     */
    private static void animateHeight(View view, int start, int end) {
        final ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new HeightAnimatorListener(view));
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Resizes the touched view's direct parent. A new listener is stored weakly only when no live
     * one is already held.
     */
    public static void onTouchParent(View view, MotionEvent event, SheetListener listener) {
        if (listenerRef == null || listenerRef.get() == null)
            listenerRef = new WeakReference(listener);
        View v = (View) view.getParent();
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (restHeight == -1) restHeight = layoutParams.height;
        handleTouch(event, false, false, listener, v, layoutParams);
    }

    public static void onTouchNested(View view, MotionEvent event, boolean isSheet, boolean isSlideSheet, SheetListener listener) {
        if (listenerRef == null || listenerRef.get() == null)
            listenerRef = new WeakReference(listener);
        ViewParent parent = view.getParent();
        // Sheets resize the direct parent; other layouts resize the view four levels up.
        View v = isSheet ? (View) parent : (View) parent.getParent().getParent().getParent();
        ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
        if (restHeight == -1) restHeight = layoutParams.height;
        handleTouch(event, isSheet, isSlideSheet, listener, v, layoutParams);
    }

    private static boolean withinSlop(float x0, float x1, float y0, float y1) {
        float dX = Math.abs(x0 - x1);
        float dY = Math.abs(y0 - y1);
        // A distance exactly equal to touchSlop still counts as within it.
        return !(dX > touchSlop) && !(dY > touchSlop);
    }

    /**
     * Clears the captured resting height and last Y; dismissed keeps its value.
     */
    public static void reset() {
        restHeight = -1;
        lastRawY = -1;
    }
}
