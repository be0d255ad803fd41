/*
 * Removes views whose runtime class name starts with a fixed package prefix, keeping the rest in
 * their input order.
 */
package view.targeting;

import android.view.View;

import java.util.Collection;
import java.util.LinkedHashSet;

import gx.f_2;

class SdkViewFilter implements f_2 {

    /**
     * The check uses the runtime class, so a subclass declared outside the prefix passes even if
     * its superclass is inside it.
     */
    private boolean isNotSdkView(View view) {
        String className = view.getClass().getName();
        return !className.startsWith("com.instabug");
    }

    public Collection filterSdkViews(Collection views) {
        Collection results = new LinkedHashSet();
        for (View view : (Collection<View>) views) {
            if (isNotSdkView(view)) {
                results.add(view);
            }
        }
        return results;
    }

    @Override
    public Object apply(Object views) throws Exception {
        return filterSdkViews((Collection) views);
    }
}
