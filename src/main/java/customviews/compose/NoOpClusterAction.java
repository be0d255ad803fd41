/*
 * Three-argument cluster click callback: invoke unboxes the id, pinned flag and sort key, hands
 * them to an empty handler and returns Unit. TrustedPlaceCluster uses INSTANCE when bit 0x20 of
 * defaultFlags is set.
 */
package customviews.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class NoOpClusterAction extends Lambda implements Function3 {

    public static final NoOpClusterAction INSTANCE = new NoOpClusterAction();

    NoOpClusterAction() {
        super(3);
    }

    // Default cluster click handler that does nothing.
    public void handleClusterAction(String id, boolean isPinned, long sortKey) {}

    @Override
    public Object invoke(Object arg1, Object arg2, Object arg3) {
        // A null arg2 or arg3 throws during unboxing, and a wrongly typed argument throws
        // ClassCastException.
        handleClusterAction((String)arg1, ((Boolean)arg2).booleanValue(), ((Number)arg3).longValue());
        return Unit.INSTANCE;
    }
}
