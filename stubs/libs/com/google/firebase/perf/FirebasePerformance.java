// Stand-in for firebase-perf (com.google.firebase.perf), which the registry does not serve. Written from the
// app's callers; traces keep their start and stop times and metrics in memory, nothing is uploaded.
package com.google.firebase.perf;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private volatile boolean performanceCollectionEnabled = true;

    private FirebasePerformance() {
    }

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        performanceCollectionEnabled = enabled;
    }

    /** Creates a trace with the given name and starts it, as the library does. */
    public static com.google.firebase.perf.metrics.Trace startTrace(String name) {
        com.google.firebase.perf.metrics.Trace trace = com.google.firebase.perf.metrics.Trace.create(name);
        trace.start();
        return trace;
    }
}
