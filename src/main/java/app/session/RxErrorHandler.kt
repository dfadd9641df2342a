/*
 * Logs every Throwable it receives and forwards most of them to the crash tracker, after
 * unwrapping undeliverable errors.
 */
package app.session

import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import com.ixbevex.stompclient.utils.Logger
import io.reactivex.functions.Consumer
import io.reactivex.exceptions.UndeliverableException
import java.io.IOException

class RxErrorHandler(private val crashTracker: CrashTracker) : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Logger.e(throwable)
        report(throwable)
    }

    private fun report(throwable: Throwable?) {
        // Guards the nullable parameter.
        if (throwable == null) return
        // Undeliverable errors are unwrapped; without a cause the wrapper itself is used
        val cause =
            (if (throwable is UndeliverableException) throwable.cause else throwable) ?: throwable
        // For example, an UndeliverableException wrapping an IOException unwraps to the
        // IOException and is not reported, though accept has already logged it. Every other type
        // reaches crashTracker.error, whichever branch matches.
        when (cause) {
            // I/O and interruption errors are not reported
            is IOException, is InterruptedException -> return
            is NullPointerException, is IllegalArgumentException -> crashTracker.error(cause)
            is IllegalStateException -> crashTracker.error(cause)
            else -> crashTracker.error(cause)
        }
    }
}
