// Stand-in for com.google.android.libraries.places.api.Places (Google Places SDK, not served by the
// registry). initialize() records the key; createClient() hands out the one in-memory client, which
// answers from the places added to it (PlacesClientStandIn.addPlace) by the text typed.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.api.net.PlacesClientStandIn;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        apiKey = key;
    }

    public static synchronized PlacesClient createClient(Context context) {
        if (apiKey == null) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return PlacesClientStandIn.getInstance();
    }
}
