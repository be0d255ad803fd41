/*
 * Lays out cards in a line and, after every horizontal scroll and every layout pass, rescales each
 * attached child by its distance from the list's horizontal center. onLayoutChildren triggers a
 * zero-distance scroll, so the scale is already right before the user scrolls.
 * smoothScrollToPosition uses a scroller with its own speed and delegates the direction vector to
 * this manager.
 */
package com.mirodor.app.ui.dashboard;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class ZoomCenterCardLayoutManager extends LinearLayoutManager {
    private Context context;
    private final float scaleReduction;
    private final float centerZoneRatio;

    public ZoomCenterCardLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        this.scaleReduction = 0.05f;
        this.centerZoneRatio = 0.2f;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // Only distances up to 20% of half the width count; any card farther out gets the smallest
        // scale.
        float centerX = (float)this.getWidth() / 2.0F;
        float maxDistance = centerX * this.centerZoneRatio;

        for(int i = 0; i < this.getChildCount(); ++i) {
            View child = this.getChildAt(i);
            // Decorated edges include item decoration insets, so this center comes from the
            // decorated bounds.
            float childCenterX = (float)(this.getDecoratedRight(child) + this.getDecoratedLeft(child)) / 2.0F;
            float distance = Math.min(maxDistance, Math.abs(centerX - childCenterX));
            // Cards shrink linearly with their distance from the center, down to about 95%.
            float scaleDiff = 0.050000012F * (distance - 1.0F) / (maxDistance - 1.0F);
            // For a 1000 px list, centerX is 500 and maxDistance is 100. A card 100 px off center
            // gets 0.05 and a scale of 0.95, and one 50.5 px off gets 0.975. A centered card gets
            // about -0.0005, so it ends slightly above 1.
            float scale = 1.0F - scaleDiff;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }

        return scrolled;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(this.context) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ZoomCenterCardLayoutManager.this.computeScrollVectorForPosition(targetPosition);
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Returns milliseconds per pixel: at 480 dpi that is 0.3125 ms, so a 1000 px
                // scroll takes about 312 ms.
                return 150.0F / (float)displayMetrics.densityDpi;
            }
        };
        smoothScroller.setTargetPosition(position);
        this.startSmoothScroll((RecyclerView.SmoothScroller)smoothScroller);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Scrolling by 0 moves nothing but runs the scaling loop over the freshly laid-out
        // children.
        this.scrollHorizontallyBy(0, recycler, state);
    }
}
