/*
 * Acts as an error sink for both RxJava 2, as a Consumer, and RxJava 1, as an Action1. Both entry
 * points feed one filter that reports errors to the crash tracker.
 */
package com.ixbevex.toyou.android

import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import java.io.IOException
import java.net.SocketException
import rx.functions.Action1

class RxJavaErrorHandler(private val crashTracker: CrashTracker) : Consumer<Throwable>, Action1<Throwable> {
    override fun accept(e: Throwable) = logRelevantException(e)

    private fun logRelevantException(e: Throwable?) {
        var error = e ?: return

        // The cause is unwrapped so that the real exception is judged; for example, a wrapped
        // IOException is then ignored.
        if (error is UndeliverableException) error = error.cause ?: error

        // I/O, socket and interrupt errors are dropped; every other type is recorded.
        when (error) {
            is IOException,
            is SocketException,
            is InterruptedException -> return
            is NullPointerException,
            is IllegalArgumentException -> crashTracker.recordException(error)
            is IllegalStateException -> crashTracker.recordException(error)
            else -> crashTracker.recordException(error)
        }
    }

    override fun call(e: Throwable?) = logRelevantException(e)
}
