/*
 * Passes only views whose own visibility flag is VISIBLE; a visible child of a hidden parent still
 * passes.
 */
package view.targeting;

import android.view.View;

import gx.h_2;

class VisibleViewFilter implements h_2 {

    public boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean test(Object view) throws Exception {
        return isVisible((View) view);
    }
}
