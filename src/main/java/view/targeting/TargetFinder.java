/*
 * Looks up the views under a point given as x and y in screen coordinates.
 */
package view.targeting;

import bx.l_2;

public interface TargetFinder {
    l_2 findAt(float x, float y);
}
