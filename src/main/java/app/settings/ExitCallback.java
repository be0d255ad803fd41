package app.settings;

/**
 * Called when a screen's exit animation has finished. Callers pass a lambda; the animation code
 * reports the end through onExitFinished, which runs the same action.
 */
@FunctionalInterface
public interface ExitCallback {
    void onExit();

    default void onExitFinished() {
        onExit();
    }
}
