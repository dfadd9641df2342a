/*
 * Only the newest runLatest call may keep running: each call computes its value, publishes it with
 * its own job, cancels and awaits the previous run, then renders. Compare-and-set in finally
 * leaves a newer run's entry in place, so currentValue is null only when no run is active.
 */
package app.coroutines

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.job

// Holds the latest running job with its value; starting a new run cancels the previous one.
@JvmInline
value class JobRef<T> private constructor(private val ref: AtomicReference<JobHolder<T>?>) {
    constructor() : this(AtomicReference(null))

    val currentValue: T?
        get() = ref.get()?.value

    suspend fun <R> runLatest(compute: (CoroutineScope) -> T, render: suspend (T) -> R): R = coroutineScope {
        val job = JobHolder(coroutineContext.job, compute(this))
        ref.getAndSet(job)?.job?.cancelAndJoin()
        try {
            render(job.value)
        } finally {
            ref.compareAndSet(job, null)
        }
    }

    private class JobHolder<T>(val job: Job, val value: T)
}
