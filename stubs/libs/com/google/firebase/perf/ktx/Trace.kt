// Stand-in for firebase-perf (com.google.firebase.perf), which the registry does not serve. Written from the
// app's callers; traces keep their start and stop times and metrics in memory, nothing is uploaded.
// (com.google.firebase.perf.ktx.trace: runs the block inside a started trace and stops it after)
package com.google.firebase.perf.ktx

import com.google.firebase.perf.metrics.Trace

inline fun <T> trace(name: String, block: Trace.() -> T): T {
    val trace = Trace.create(name)
    trace.start()
    try {
        return trace.block()
    } finally {
        trace.stop()
    }
}
