// Stand-in for com.instabug.library.Feature (Instabug SDK, not served): the on/off state of an
// Instabug feature.
package com.instabug.library;

public class Feature {

    public enum State {
        ENABLED,
        DISABLED
    }

    private Feature() {
    }
}
