/*
 * A sticky-header layout manager whose programmatic scrolls bring the target item to the top of
 * the list. Instant scrolls use scrollToPositionWithOffset with an offset of 0. Smooth scrolls use
 * a LinearSmoothScroller that snaps to the start at a speed fixed in physical distance.
 */
package com.mirodor.app.ui.location_timeline;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;

public final class TopSnappedStickyLayoutManager extends StickyLayoutManager {
    /**
     * Kept because each smooth scroll builds a new LinearSmoothScroller from it.
     */
    private Context context;

    public TopSnappedStickyLayoutManager(Context context, StickyHeaderHandler adapter) {
        super(context, adapter);
        this.context = context;
    }

    @Override
    public void scrollToPosition(int position) {
        // Offset 0 aligns the item's top edge with the list's top, rather than scrolling only far
        // enough to make it visible.
        super.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(this.context) {

            // Returns the vector of movement to the found position
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return TopSnappedStickyLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            // scroll speed in milliseconds per pixel, based on 150 milliseconds per inch
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Example: at 160 dpi one pixel takes 150/160, about 0.94 ms, and at 480 dpi about
                // 0.31 ms, so an inch always takes 150 ms.
                return 150f / displayMetrics.densityDpi;
            }

            // Aligns the target item to the top of the list
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        // The target must be set before startSmoothScroll hands the scroller to the RecyclerView.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
