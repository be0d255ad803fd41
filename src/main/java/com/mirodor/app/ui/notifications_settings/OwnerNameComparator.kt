/*
 * Orders (id, name) pairs by the name alone, using compareValues, so null names sort first.
 */
package com.mirodor.app.ui.notifications_settings

class OwnerNameComparator : Comparator<Pair<String?, String?>> {

    override fun compare(o1: Pair<String?, String?>, o2: Pair<String?, String?>): Int {
        return compareValues(
            o1.second,
            o2.second
        )
    }
}
