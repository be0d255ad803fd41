/*
 * Callbacks through which DragSheet reports a dismiss or expand gesture.
 */
package app.sheet;

public interface SheetListener {
    void onDismiss();

    void onExpand();
}
