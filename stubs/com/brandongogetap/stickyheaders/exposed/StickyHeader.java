// Stand-in for com.brandongogetap:stickyheaders (not served by the registry): the marker interface
// of list items that stick to the top of the list.
package com.brandongogetap.stickyheaders.exposed;

public interface StickyHeader {
}
