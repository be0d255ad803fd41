// Stand-in for com.instabug.library.invocation.InstabugInvocationEvent (Instabug SDK, not served):
// the gestures that open the bug reporter.
package com.instabug.library.invocation;

public enum InstabugInvocationEvent {
    NONE,
    SHAKE,
    SCREENSHOT,
    TWO_FINGER_SWIPE_LEFT,
    FLOATING_BUTTON
}
