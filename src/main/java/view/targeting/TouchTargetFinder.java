/*
 * Narrows a fixed view collection to the targets at a point. It first keeps visible views that
 * contain the point, then applies the SDK, parent and overlap filters in that order.
 */
package view.targeting;

import bx.l_2;
import bx.q_2;

import java.util.Collection;

class TouchTargetFinder implements TargetFinder {
    private final Collection views;

    TouchTargetFinder(Collection views) {
        this.views = views;
        views.isEmpty();
    }

    public l_2 queryAt(float x, float y) {
        return q_2.z(this.views).r(ViewFilters.visibleFilter()).r(ViewFilters.pointHitFilter(x, y)).Q().n().p(ViewFilters.identityMapper());
    }

    @Override
    public l_2 findAt(float x, float y) {
        // Parents are removed before overlap is checked, so a parent that covers its child cannot
        // cause the child to be dropped.
        return queryAt(x, y).p(ViewFilters.sdkViewFilter()).p(ViewFilters.parentFilter()).p(ViewFilters.overlapFilter()).j(ViewFilters.toStreamMapper());
    }
}
