/*
 * After enable is called, reportCrash adds the source to a weak set, logs and sends a report when
 * the crash-reporting SDK is enabled, and then passes the throwable to postCrash. postCrash
 * returns at once while shouldRethrow is false. Otherwise it posts a runnable to the main looper
 * that wraps the throwable in a RuntimeException and reports it with the runnable itself as
 * source.
 */
package app.crash3

import android.os.Handler
import android.os.Looper
import crashreport.CrashLogger
import crashreport.CrashReport
import java.util.Collections
import java.util.WeakHashMap
import sdk.graph.CrashReporting

object CrashShield {
    private var enabled = false
    /**
     * Weak keys let source objects be garbage-collected, and isReported checks membership in this
     * set.
     */
    private val reportedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun reportCrash(throwable: Throwable?, source: Any) {
        if (!enabled) return

        reportedObjects += source

        if (CrashReporting.isEnabled) {
            CrashLogger.log(throwable)
            val report = CrashReport.Builder.build(throwable, CrashReport.Type.CrashShield)
            report.send()
        }

        postCrash(throwable)
    }

    // Rethrowing caught crashes on the main thread is switched off.
    @JvmStatic
    fun shouldRethrow(): Boolean {
        return false
    }

    @JvmStatic
    fun isReported(source: Any) = source in reportedObjects

    @JvmStatic
    fun postCrash(throwable: Throwable?) {
        if (!shouldRethrow()) return

        val handler = Handler(Looper.getMainLooper())

        handler.post(object : Runnable {
            override fun run() {
                if (isReported(this)) return

                try {
                    throw RuntimeException(throwable)
                } catch (exception: Throwable) {
                    reportCrash(exception, this)
                }
            }
        })
    }
}
