/*
 * Turns a view collection into the source that ViewFilters.fromIterator builds over a fresh
 * iterator of that collection.
 */
package view.targeting;

import bx.p_2;

import java.util.Collection;

import gx.f_2;

class IteratorFlowMapper implements f_2 {
    public p_2 toStream(Collection views) {
        return ViewFilters.fromIterator(views.iterator());
    }

    @Override
    public Object apply(Object views) throws Exception {
        return toStream((Collection) views);
    }
}
