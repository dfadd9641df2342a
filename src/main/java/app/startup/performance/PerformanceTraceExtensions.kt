/*
 * Wraps an RxJava Maybe or Single in a Firebase Performance trace named by the caller. The trace
 * is stopped in the result callback. When recordResult is true, a "result" metric is stored before
 * stopping.
 */
package app.startup.performance

import io.reactivex.Maybe
import io.reactivex.Single
import com.google.firebase.perf.metrics.Trace

fun <T> Maybe<T>.traceObservable(
  name: String,
  recordResult: Boolean,
): Maybe<T> = Trace.create(name).let { trace ->
  f { trace.start() }
      .e { result, error ->
          if (recordResult) {
              // 1 = error, 2 = completed without a value, 0 = value
              val metricValue = when {
                  error != null -> 1
                  // A Maybe that completes without an error and without a value reaches this
                  // callback with a null result, so it gets metric value 2.
                  result == null -> 2
                  else -> 0
              }
              trace.putMetric("result", metricValue.toLong())
          }
          // Stop runs whether or not a metric was recorded.
          trace.stop()
      }
}

fun <T> Single<T>.traceSingle(
  name: String,
  recordResult: Boolean,
): Single<T> = Trace.create(name).let { trace ->
  l { trace.start() }
      .k { _, error ->
          if (recordResult) {
              // A Single has no empty case, so the metric is 1 on an error and 0 otherwise.
              val metricValue = error?.let { 1 } ?: 0
              trace.putMetric("result", metricValue.toLong())
          }
          trace.stop()
      }
}
