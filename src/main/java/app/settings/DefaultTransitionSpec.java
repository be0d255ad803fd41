/*
 * Fixed TransitionSpec whose destination is the dashboard fragment and whose duration is 200; the
 * enabled flag has no setter, so it stays false.
 */
package app.settings;

import com.mirodor.app.R;

public final class DefaultTransitionSpec implements TransitionSpec {
    private final long duration;
    private final int destinationId;
    /**
     * Nothing in this class assigns it, so isEnabled always returns the Java default, false.
     */
    private boolean enabled;

    public DefaultTransitionSpec() {
        super();
        this.duration = 200L;
        this.destinationId = R.id.oneMapDashboardFragment;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public int getDestinationId() {
        return this.destinationId;
    }

    @Override
    public long getDuration() {
        return this.duration;
    }
}
