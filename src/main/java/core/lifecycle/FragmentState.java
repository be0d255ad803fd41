/*
 * Names seven fragment lifecycle stages as plain constants, with no fields or methods.
 */
package core.lifecycle;

public enum FragmentState {
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    ATTACHED,
    VIEW_CREATED,
    DETACHED
}
