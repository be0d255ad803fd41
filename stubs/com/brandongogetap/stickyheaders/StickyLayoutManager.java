// Stand-in for com.brandongogetap:stickyheaders (not served by the registry): a vertical
// LinearLayoutManager that works out which StickyHeader item is the current section header (the
// last header at or above the first visible row) and tells the listener when it changes. Nothing
// is drawn on top of the list.
package com.brandongogetap.stickyheaders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.brandongogetap.stickyheaders.exposed.StickyHeaderListener;

import java.util.List;

public class StickyLayoutManager extends LinearLayoutManager {
    private final StickyHeaderHandler headerHandler;
    private StickyHeaderListener listener;
    private boolean elevateHeaders;
    private int stickyPosition = RecyclerView.NO_POSITION;
    private View stickyView;

    public StickyLayoutManager(Context context, StickyHeaderHandler headerHandler) {
        this(context, VERTICAL, false, headerHandler);
    }

    public StickyLayoutManager(Context context, int orientation, boolean reverseLayout, StickyHeaderHandler headerHandler) {
        super(context, orientation, reverseLayout);
        this.headerHandler = headerHandler;
    }

    /**
     * The flag is only stored and nothing reads it; the library, when it is true, raises the
     * sticky header with an elevation shadow.
     */
    public void elevateHeaders(boolean elevateHeaders) {
        this.elevateHeaders = elevateHeaders;
    }

    public boolean isElevatingHeaders() {
        return elevateHeaders;
    }

    public void setStickyHeaderListener(StickyHeaderListener listener) {
        this.listener = listener;
    }

    /** Adapter position of the header that currently sticks, or NO_POSITION. */
    public int getStickyPosition() {
        return stickyPosition;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        updateStickyHeader();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        updateStickyHeader();
        return scrolled;
    }

    private void updateStickyHeader() {
        List<?> data = headerHandler != null ? headerHandler.getAdapterData() : null;
        int first = findFirstVisibleItemPosition();
        int header = RecyclerView.NO_POSITION;
        if (data != null) {
            for (int i = Math.min(first, data.size() - 1); i >= 0; i--) {
                if (data.get(i) instanceof StickyHeader) {
                    header = i;
                    break;
                }
            }
        }
        if (header == stickyPosition) {
            return;
        }
        if (stickyView != null && listener != null) {
            listener.headerDetached(stickyView, stickyPosition);
        }
        stickyPosition = header;
        // The listener gets the list's own row view here, and no call at all when that row is not
        // laid out; the library hands it the header view it draws over the list.
        stickyView = header != RecyclerView.NO_POSITION ? findViewByPosition(header) : null;
        if (stickyView != null && listener != null) {
            listener.headerAttached(stickyView, header);
        }
    }
}
