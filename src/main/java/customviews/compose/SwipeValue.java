/*
 * Two states, Open and Hidden, that SwipeableState stores as its target and current values.
 */
package customviews.compose;

public enum SwipeValue {
    Open,
    Hidden
}
