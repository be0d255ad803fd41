/*
 * Returns a fixed, fully qualified view model class name as a constant string.
 */
package com.mirodor.app.ui.location_timeline;

public final class DummyViewModelNames {
    public static String getDummyViewModelName() {
        return "com.mirodor.app.ui.location_timeline.DummyViewModel";
    }
}
