// Stand-in for com.google.android.gms.maps.MapsInitializer (Google Maps, not served by the registry):
// remembers that the maps SDK was initialised and with which renderer; the stand-in map draws the
// same way with either, so the renderer granted is always the one asked for (LATEST by default).
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    public enum Renderer {
        LEGACY, LATEST
    }

    private static Renderer renderer;

    private MapsInitializer() {
    }

    public static synchronized int initialize(Context context) {
        return initialize(context, null, null);
    }

    public static synchronized int initialize(Context context, Renderer preferredRenderer,
            OnMapsSdkInitializedCallback callback) {
        if (renderer == null) {
            renderer = preferredRenderer == null ? Renderer.LATEST : preferredRenderer;
        }
        if (callback != null) {
            callback.onMapsSdkInitialized(renderer);
        }
        return 0;
    }

    /** The renderer chosen by the first initialisation, or null before it. */
    public static synchronized Renderer getRenderer() {
        return renderer;
    }
}
