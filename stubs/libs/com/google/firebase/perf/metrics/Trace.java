// Stand-in for firebase-perf (com.google.firebase.perf), which the registry does not serve. Written from the
// app's callers; traces keep their start and stop times and metrics in memory, nothing is uploaded.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, Long> metrics = new LinkedHashMap<>();
    private long startTimeMs = -1L;
    private long stopTimeMs = -1L;

    private Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    public String getName() {
        return name;
    }

    /** Records the start time; a second start is ignored. */
    public synchronized void start() {
        if (startTimeMs < 0) {
            startTimeMs = SystemClock.elapsedRealtime();
        }
    }

    /** Records the stop time of a started trace; stopping again, or before a start, is ignored. */
    public synchronized void stop() {
        if (startTimeMs >= 0 && stopTimeMs < 0) {
            stopTimeMs = SystemClock.elapsedRealtime();
        }
    }

    public synchronized boolean isStarted() {
        return startTimeMs >= 0;
    }

    public synchronized boolean isStopped() {
        return stopTimeMs >= 0;
    }

    /** Milliseconds between start and stop, or -1 while the trace is not stopped. */
    public synchronized long getDurationMs() {
        return stopTimeMs >= 0 ? stopTimeMs - startTimeMs : -1L;
    }

    public synchronized void putMetric(String metricName, long value) {
        metrics.put(metricName, value);
    }

    public synchronized void incrementMetric(String metricName, long incrementBy) {
        Long current = metrics.get(metricName);
        metrics.put(metricName, (current != null ? current : 0L) + incrementBy);
    }

    public synchronized long getLongMetric(String metricName) {
        Long value = metrics.get(metricName);
        return value != null ? value : 0L;
    }

    public synchronized Map<String, Long> getMetrics() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(metrics));
    }
}
