// Part of the stand-in for Firebase Remote Config (not served by the registry): the project's
// config as the Firebase console publishes it, which the phone's fetch brings down. A test
// publishes a value as the project's owner does in the console.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class RemoteConfigProjectStandIn {

    private static final Map<String, String> published = new HashMap<>();

    private RemoteConfigProjectStandIn() {
    }

    /** Publishes a parameter's value; phones see it from their next fetch on. */
    public static synchronized void publish(String key, String value) {
        published.put(key, value);
    }

    /** The published parameters, as a fetch receives them. */
    static synchronized Map<String, String> published() {
        return new HashMap<>(published);
    }

    /** Forgets every published value (a new project). */
    public static synchronized void reset() {
        published.clear();
    }
}
