/*
 * A contract for a transition: an on flag, the id of the destination it targets, and a duration.
 */
package app.settings;

public interface TransitionSpec {

    public boolean isEnabled();

    public int getDestinationId();

    public long getDuration();
}
