/*
 * Builds a TargetFinder for a screen object; ActivityViewFinder requires that object to be an
 * Activity.
 */
package view.targeting;

public interface ScreenViewProvider {
    TargetFinder createTargetFinder(Object obj);
}
