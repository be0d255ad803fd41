// Stand-in for com.brandongogetap:stickyheaders (not served by the registry): the adapter side,
// which hands the layout manager the list of items it shows.
package com.brandongogetap.stickyheaders.exposed;

import java.util.List;

public interface StickyHeaderHandler {
    List<?> getAdapterData();
}
