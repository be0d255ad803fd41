/*
 * Draws a centered row of dots along the bottom of a RecyclerView: one inactive dot per adapter
 * item, then one active dot over the first visible item. The constructor fixes the radius,
 * spacing, offset and the two fill colors. onDraw works out the row geometry and passes the start
 * x and baseline y to the two draw helpers, which place dot centers 2 * radius + spacing apart.
 */
package com.mirodor.app.ui.dashboard;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DotIndicatorDecoration extends RecyclerView.ItemDecoration {
    private final int dotRadius;
    private final int dotSpacing;
    private final int verticalOffset;
    private final Paint activePaint;
    private final Paint inactivePaint;

    public DotIndicatorDecoration(int dotRadius, int dotSpacing, int verticalOffset, int activeColor, int inactiveColor) {
        super();
        this.activePaint = new Paint();
        this.inactivePaint = new Paint();
        // Stroke width is two pixels per density unit, for example 2 * 3.0 = 6 px on a density-3
        // screen.
        float dp = Resources.getSystem().getDisplayMetrics().density * (float)2;
        this.dotRadius = dotRadius;
        this.activePaint.setStrokeCap(Paint.Cap.ROUND);
        this.activePaint.setStrokeWidth(dp);
        this.activePaint.setStyle(Paint.Style.FILL);
        this.activePaint.setAntiAlias(true);
        this.activePaint.setColor(activeColor);
        this.inactivePaint.setStrokeCap(Paint.Cap.ROUND);
        this.inactivePaint.setStrokeWidth(dp);
        this.inactivePaint.setStyle(Paint.Style.FILL);
        this.inactivePaint.setAntiAlias(true);
        this.inactivePaint.setColor(inactiveColor);
        this.dotSpacing = dotSpacing;
        this.verticalOffset = verticalOffset;
    }

    /**
     * The second parameter carries the row's start x; the dot for index i is centered at start +
     * radius + i * (2 * radius + spacing).
     */
    private void drawActiveDot(Canvas canvas, float dotCount, float height, int index) {
        canvas.drawCircle(dotCount + (float)this.dotRadius + (float)(this.dotRadius * 2 + this.dotSpacing) * (float)index, height, (float)this.dotRadius, this.activePaint);
    }

    private void drawInactiveDots(Canvas canvas, float dotCount, float height, int itemCount) {
        // The first center sits one radius in from the start x.
        float inc = dotCount + (float)this.dotRadius;
        float widthInc = (float)(this.dotRadius * 2 + this.dotSpacing);

        for(int i = 0; i < itemCount; ++i) {
            canvas.drawCircle(inc, height, (float)this.dotRadius, this.inactivePaint);
            inc += widthInc;
        }

    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter != null) {
            int itemCount = adapter.getItemCount();
            // Zero or one items draw nothing, so a single page shows no indicator.
            if (itemCount != 0) {
                if (itemCount != 1) {
                    // This holds the row's total width: radius 4, spacing 8 and 3 items give 24 +
                    // 16 = 40 px.
                    float dotCount = (float)(this.dotRadius * 2 * itemCount) + Math.max(0, itemCount - 1) * this.dotSpacing;
                    // This is the start x that centers the row: a 200 px wide list gives (200 -
                    // 40) / 2 = 80, so the centers land at 84, 100 and 116.
                    float height = ((float)parent.getWidth() - dotCount) / 2.0F;
                    // Only the offset is halved, so a 300 px tall list with offset 20 puts the dot
                    // centers at y = 290.
                    float dp = (float)parent.getHeight() - (float)this.verticalOffset / 2.0F;
                    this.drawInactiveDots(canvas, height, dp, itemCount);
                    LinearLayoutManager layoutManager;
                    // GridLayoutManager is itself a LinearLayoutManager; any other manager gets
                    // the inactive row but no active dot.
                    if (parent.getLayoutManager() instanceof GridLayoutManager) {
                        layoutManager = (GridLayoutManager)parent.getLayoutManager();
                    } else {
                        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
                            return;
                        }
                        layoutManager = (LinearLayoutManager)parent.getLayoutManager();
                    }

                    // -1 means no item is visible, so only the inactive row stays drawn.
                    int first = layoutManager.findFirstVisibleItemPosition();
                    if (first == -1) {
                        return;
                    }

                    if (parent.getLayoutManager().findViewByPosition(first) == null) {
                        return;
                    }

                    // The active dot is drawn after the inactive row, so it paints over the dot at
                    // the same index.
                    this.drawActiveDot(canvas, height, dp, first);
                    return;
                }
            }

        }
    }
}
