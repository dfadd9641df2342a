/*
 * Package-private pass-through to android.os.Trace for checking whether tracing is on and writing
 * counters.
 */
package app.trace;

import android.os.Trace;

abstract class TraceBridge {

    public static boolean isTraceEnabled() {
        return Trace.isEnabled();
    }

    public static void writeCounter(String counterName, int counterValue) {
        Trace.setCounter(counterName, counterValue);
    }
}
