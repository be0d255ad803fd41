// Stand-in for com.google.firebase.perf.FirebasePerformance (Firebase Performance, not served by the
// registry): makes traces and keeps every trace made in memory, where a test can read them.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebasePerformance {

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private final List<Trace> traces = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean collectionEnabled = true;

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public Trace newTrace(String traceName) {
        Trace trace = new Trace(traceName);
        traces.add(trace);
        return trace;
    }

    public void setPerformanceCollectionEnabled(boolean enable) {
        collectionEnabled = enable;
    }

    public boolean isPerformanceCollectionEnabled() {
        return collectionEnabled;
    }

    /** The traces made so far (stand-in only). */
    public List<Trace> getTraces() {
        synchronized (traces) {
            return new ArrayList<>(traces);
        }
    }
}
