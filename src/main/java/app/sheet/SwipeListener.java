package app.sheet;

/**
 * Callbacks for tap and swipe gestures detected on sheet related UI.
 */
public interface SwipeListener {
    /**
     * Called only for a confirmed single tap, not for part of a double tap.
     */
    void onTap();

    void onSwipeDown();

    void onSwipeRight();

    void onSwipeUp();

    void onSwipeLeft();
}
