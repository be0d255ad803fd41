/*
 * Walks an activity window's decor-view tree depth-first, collecting every view, and hands that
 * set to a TouchTargetFinder for later point lookups. createTargetFinder casts its argument, so
 * anything that is not an Activity fails with a ClassCastException.
 */
package view.targeting;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;

public class ActivityViewFinder implements ScreenViewProvider {

    /**
     * Each nested ViewGroup is added twice, once as a child and again as the next parent. The
     * LinkedHashSet drops the second add and keeps first-seen order.
     */
    private Collection collectChildViews(ViewGroup parent, Collection discovered) {
        discovered.add(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            discovered.add(child);
            if (child instanceof ViewGroup) {
                collectChildViews((ViewGroup) child, discovered);
            }
        }
        return discovered;
    }

    public Collection getActivityViews(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        if (decorView instanceof ViewGroup) {
            return collectChildViews((ViewGroup) decorView, new LinkedHashSet());
        }
        // A decor view that is not a ViewGroup yields only itself.
        return Collections.singleton(decorView);
    }

    @Override
    public TargetFinder createTargetFinder(Object screen) {
        return createFinderForActivity((Activity) screen);
    }

    public TargetFinder createFinderForActivity(Activity activity) {
        return new TouchTargetFinder(getActivityViews(activity));
    }

}
