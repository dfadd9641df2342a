/*
 * Creates Firebase Performance traces named per screen and metric, and records a success flag on a
 * trace as a metric.
 */
package soldenex

import com.google.firebase.perf.metrics.Trace

/**
 * Despite its name, it returns a trace not yet started; callers must call start() themselves.
 */
fun startTrace(screenName: String, metricName: String): Trace {
    return createTrace(screenName, metricName)
}

fun buildTraceName(screenName: String, metricName: String): String {
    // For screen Home and metric load_time the name is ScrT.Home.load_time.
    return "ScrT.$screenName.$metricName"
}

private fun createTrace(screenName: String, metricName: String): Trace {
    return Trace.create(buildTraceName(screenName, metricName))
}

// 0 marks a successful trace, 1 a failed one
fun Trace.putResult(success: Boolean) {
    putMetric("result", if (success) 0L else 1L)
}
