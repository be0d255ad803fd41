/*
 * Feature entry with the reason "termination" whose condition is the shared
 * TerminationEnabledCheck instance. Both values are set in the constructor and returned unchanged
 * by the getters.
 */
package app.termination;

import features.FeatureRegistry;
import vy.a_2;

public final class TerminationReason
    implements FeatureRegistry.Feature
{

    private final a_2 condition;
    private final String reason;

    public TerminationReason()
    {
        reason = "termination";
        condition = TerminationEnabledCheck.instance;
    }

    @Override
    public a_2 getCondition()
    {
        return condition;
    }

    @Override
    public String getReason()
    {
        return reason;
    }
}
