/*
 * Shared condition that reports whether termination is enabled. It reads the termination config
 * from FeatureFlags on every invoke call, so flag changes show on the next call.
 */
package app.termination;

import factories.FeatureFlags;
import vy.a_2;
import wy.q_2;

final class TerminationEnabledCheck extends q_2
    implements a_2
{

    public static final TerminationEnabledCheck instance = new TerminationEnabledCheck();

    TerminationEnabledCheck()
    {
        super(0);
    }

    public final Boolean invoke()
    {
        return Boolean.valueOf(FeatureFlags.instance.getTerminationConfig().isEnabled());
    }

}
