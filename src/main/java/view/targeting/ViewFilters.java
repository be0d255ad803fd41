/*
 * Creates the filter and mapper steps that TouchTargetFinder uses. Each call returns a new
 * instance, and pointHitFilter captures the touch coordinates it is given.
 */
package view.targeting;

import bx.l_2;

import java.util.Iterator;

import gx.f_2;
import gx.h_2;

abstract class ViewFilters {

    static f_2 identityMapper() {
        return new IdentityMapper();
    }

    static h_2 pointHitFilter(float x, float y) {
        return new PointHitFilter(x, y);
    }

    /**
     * IteratorEmitter keeps this iterator, so views are read from it one at a time in collection
     * order.
     */
    static l_2 fromIterator(Iterator iterator) {
        return l_2.d(new IteratorEmitter(iterator));
    }

    static f_2 sdkViewFilter() {
        return new SdkViewFilter();
    }

    static f_2 overlapFilter() {
        return new OverlapFilter();
    }

    static f_2 parentFilter() {
        return new ParentFilter();
    }

    static f_2 toStreamMapper() {
        return new IteratorFlowMapper();
    }

    static h_2 visibleFilter() {
        return new VisibleViewFilter();
    }
}
