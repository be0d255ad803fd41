package com.mirodor.app.ui.location_timeline;

/**
 * Reads the name from DummyViewModelNames on every call. Nothing is cached.
 */
public final class ViewModelClassNameResolver implements iy.a_2 {
    public static String getViewModelClassName() {
        return jw.c_2.d(DummyViewModelNames.getDummyViewModelName());
    }
}
