/*
 * Six activity lifecycle stages; StateSwitchMapHolder gives case numbers only to STARTED and
 * STOPPED.
 */
package core.lifecycle;

public enum LifecycleState {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED
}
