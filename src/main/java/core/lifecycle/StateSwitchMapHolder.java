/*
 * Lookup array indexed by LifecycleState ordinal: STARTED holds 1, STOPPED holds 2, and every
 * other state keeps the default 0.
 */
package core.lifecycle;

// Maps LifecycleState ordinals to switch case indices
public abstract class StateSwitchMapHolder {
    public static final int[] $SwitchMap$lifecycle$LifecycleState;

    static {
        // Sizing the array from values().length keeps an index for every state, including states
        // added later.
        int[] states = new int[LifecycleState.values().length];
        states[LifecycleState.STARTED.ordinal()] = 1;
        states[LifecycleState.STOPPED.ordinal()] = 2;
        $SwitchMap$lifecycle$LifecycleState = states;
    }
}
