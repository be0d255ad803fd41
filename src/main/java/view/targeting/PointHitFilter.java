/*
 * Passes a view when the touch point lies inside its on-screen bounds, as reported by
 * getLocationOnScreen plus its width and height.
 */
package view.targeting;

import android.view.View;

import gx.h_2;

class PointHitFilter implements h_2 {
    final float touchX;
    final float touchY;

    PointHitFilter(float x, float y) {
        this.touchX = x;
        this.touchY = y;
    }

    /**
     * The bounds are half-open: for a view at x 100 with width 50, a touchX of 100 is inside and a
     * touchX of 150 is not.
     */
    public boolean containsPoint(View view) {
        int[] loc = new int[2];
        view.getLocationOnScreen(loc);
        int vX = loc[0];
        int vY = loc[1];
        int vW = view.getWidth() + vX;
        int vH = view.getHeight() + loc[1];
        return touchX >= vX && touchX < vW && touchY >= vY && touchY < vH;
    }

    @Override
    public boolean test(Object view) throws Exception {
        return containsPoint((View) view);
    }
}
