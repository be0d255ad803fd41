/*
 * Keeps each view whose global visible rectangle meets none of the views that follow it in the
 * list r_2.e returns. The kept views stay in that order in a LinkedHashSet.
 */
package view.targeting;

import android.graphics.Rect;
import android.view.View;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import gx.f_2;
import app.support.r_2;

class OverlapFilter implements f_2 {

    private Rect getGlobalRect(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect;
    }

    /**
     * Each view is tested against the sublist that starts at itself, and overlaps skips the view's
     * own pair. For A, B, C where only A and C meet, A is dropped and B and C are kept, so the
     * later view of any overlapping pair survives.
     */
    private Collection removeOverlapped(List sortedViews) {
        Collection nonOverlapped = new LinkedHashSet();
        for (int i = 0; i < sortedViews.size(); i++) {
            View next = (View) sortedViews.get(i);
            if (!overlapsAny(next, sortedViews.subList(i, sortedViews.size()))) {
                nonOverlapped.add(next);
            }
        }
        return nonOverlapped;
    }

    /**
     * The identity check stops a view from matching its own rectangle. Rect.intersect shrinks its
     * receiver, which does no harm because both rectangles are fresh. Views that only share an
     * edge, such as 0..100 and 100..200, do not count as overlapping.
     */
    private boolean overlaps(View lhs, View rhs) {
        if (lhs == rhs) {
            return false;
        }
        return getGlobalRect(lhs).intersect(getGlobalRect(rhs));
    }

    private boolean overlapsAny(View subject, Collection views) {
        for (View part : (Collection<View>) views) {
            if (overlaps(subject, part)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object apply(Object views) throws Exception {
        return filterOverlapping((Collection) views);
    }

    public Collection filterOverlapping(Collection views) {
        return removeOverlapped(r_2.e(views));
    }
}
