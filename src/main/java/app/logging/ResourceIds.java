/*
 * Exposes the ic_log_filter drawable's resource id as a static constant.
 */
package app.logging;

import com.mirodor.app.R;

public final class ResourceIds {
    // Android resource id
    public static final int ID;

    static {
        ID = R.drawable.ic_log_filter;
    }
}
