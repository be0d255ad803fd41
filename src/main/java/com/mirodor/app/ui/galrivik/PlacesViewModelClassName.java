/*
 * Fixed fully qualified PlacesViewModel class name, given as a literal rather than read from the
 * class.
 */
package com.mirodor.app.ui.galrivik;

public final class PlacesViewModelClassName {
    public static String getClassName() {
        return "com.mirodor.app.ui.galrivik.PlacesViewModel";
    }
}
