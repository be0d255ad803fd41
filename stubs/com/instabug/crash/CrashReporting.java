// Stand-in for com.instabug.crash.CrashReporting (Instabug SDK, not served): the crash and ANR
// reporting switches.
package com.instabug.crash;

import com.instabug.library.Feature;

public class CrashReporting {

    private static Feature.State state = Feature.State.ENABLED;
    private static Feature.State anrState = Feature.State.ENABLED;

    private CrashReporting() {
    }

    public static synchronized void setState(Feature.State newState) {
        state = newState;
    }

    public static synchronized void setAnrState(Feature.State newState) {
        anrState = newState;
    }

    public static synchronized Feature.State getState() {
        return state;
    }
}
