/*
 * Supplies checkout-side background work: an event source backed by LiveActivityDismissScheduler,
 * two worker factories bound as AndroidWorkerFactory, retention constants and a periodic cleanup
 * request. The retention period is stated twice, as 7 days and as DateUtils.WEEK_IN_MILLIS (7 ×
 * 86,400,000 = 604,800,000 ms), so both must change together.
 */
package app.di4

import android.text.format.DateUtils
import app.context5.ContextHolder
import app.events.EventSource
import app.work.AndroidWorkerFactory
import app.worker.CleanOldDismissedItemWorkerFactory
import app.worker.DismissItemWorkerFactory
import app.worker.LiveActivityDismissScheduler
import com.ixbevex.coreimpl.model.worker.LiveActivityCleanOldDismissedItemWorker
import java.util.concurrent.TimeUnit
import work.periodic.PeriodicWork

class CheckoutModule {

    fun provideEventSource(contextHolder: ContextHolder): EventSource =
        LiveActivityDismissScheduler(contextHolder)

    /* ── Worker Factory Bindings ── */

    fun bindCleanOldDismissedItemWorkerFactory(
        factory: CleanOldDismissedItemWorkerFactory
    ): AndroidWorkerFactory = factory

    fun bindDismissItemWorkerFactory(
        factory: DismissItemWorkerFactory
    ): AndroidWorkerFactory = factory

    /* ── Constants ── */

    fun getRetentionDays(): Long = 7

    fun getRetentionMillis(): Long = DateUtils.WEEK_IN_MILLIS


    /* ── Workers ── */

    fun createCleanupRequest(retentionDays: Long): PeriodicWork {
        // Every request built here carries the worker class's simple name, whatever retentionDays
        // is.
        val name = LiveActivityCleanOldDismissedItemWorker::class.java.simpleName
        val unit = TimeUnit.DAYS
        val constraints = androidx.work.Constraints.a_2().apply {
            b(true)
        }.a()
        // retentionDays goes in alongside TimeUnit.DAYS, so passing getRetentionDays() means seven
        // days, not seven milliseconds.
        return PeriodicWork(
            name,
            LiveActivityCleanOldDismissedItemWorker::class.java,
            retentionDays,
            unit,
            constraints
        )
    }
}
