// Stand-in for com.brandongogetap:stickyheaders (not served by the registry): told when a header
// starts or stops sticking to the top of the list.
package com.brandongogetap.stickyheaders.exposed;

import android.view.View;

public interface StickyHeaderListener {
    void headerAttached(View headerView, int adapterPosition);

    void headerDetached(View headerView, int adapterPosition);
}
