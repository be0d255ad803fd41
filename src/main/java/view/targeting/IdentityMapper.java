/*
 * A mapping step that returns the very collection it was given, so later steps see the original
 * collection.
 */
package view.targeting;

import java.util.Collection;

import gx.f_2;

class IdentityMapper implements f_2 {
    public Collection passThrough(Collection collection) {
        return collection;
    }

    @Override
    public Object apply(Object views) throws Exception {
        return passThrough((Collection) views);
    }
}
