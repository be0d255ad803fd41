/*
 * Drops every view that is the direct parent of another view in the same collection, keeping the
 * rest in their input order.
 */
package view.targeting;

import android.view.View;

import java.util.Collection;
import java.util.LinkedHashSet;

import gx.f_2;

class ParentFilter implements f_2 {

    /**
     * Only direct children count, so a grandparent stays when its child is missing from the
     * collection, even if a grandchild is present.
     */
    private boolean hasChildIn(View parent, Collection c) {
        for (View view : (Collection<View>) c) {
            if (view.getParent() == parent) {
                return true;
            }
        }
        return false;
    }

    public Collection withoutParents(Collection views) {
        Collection results = new LinkedHashSet();
        for (View view : (Collection<View>) views) {
            if (!hasChildIn(view, views)) {
                results.add(view);
            }
        }
        return results;
    }

    @Override
    public Object apply(Object views) throws Exception {
        return withoutParents((Collection) views);
    }
}
