package app.work

import android.content.Context
import androidx.work.WorkManager
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import logging.Logger
import work.periodic.PeriodicWork
import app.context5.ContextHolder
import scheduling.TaskScheduler

/**
 * [TaskScheduler] that enqueues every [PeriodicWork] from [tasks] as unique periodic work.
 * All requests share one tag so that [cancelAll] can cancel them together.
 *
 * @property contextHolder - provides the context needed to obtain the work manager.
 * @property tasks - periodic works to schedule.
 */
class PeriodicTaskScheduler(
    private val contextHolder: ContextHolder,
    private val tasks: Set<PeriodicWork>,
) : TaskScheduler {

    private val context: Context
        get() = contextHolder.context

    private val workManager by lazy {
        initWorkManager()
    }

    private fun initWorkManager(): WorkManager {
        return WorkManager.getInstance(context)
    }

    /**
     * Uses the shared tag that cancelAll relies on; tasks without constraints fall back to the
     * default constraints.
     */
    private fun PeriodicWork.buildPeriodicRequest(): PeriodicWorkRequest {
        return PeriodicWorkRequest.Builder(workerClazz, repeatInterval, timeUnit)
            .addTag("PeriodicWorkerTask")
            .setConstraints(constraints ?: Constraints.NONE)
            .build()
    }

    override fun scheduleAll() {
        tasks.forEach {
            // Blocks until the work manager reports the works stored under this unique name.
            val scheduledWorks = workManager.getWorkInfosForUniqueWork(it.workName).get()

            // Skip the task while any of its works is still unfinished
            if (!scheduledWorks.isNullOrEmpty()) {
                // Only reschedules when every stored work has finished, so a running or enqueued
                // task is never replaced.
                if (scheduledWorks.any { work -> !work.state.isFinished }) {
                    val task = scheduledWorks.firstOrNull()
                    Logger.info("Periodic task: ${it.workName} is already scheduled. Task state: ${task?.state}")
                    return@forEach
                }
            }


            // KEEP keeps an existing unfinished work with the same name instead of replacing it.
            workManager.enqueueUniquePeriodicWork(
                it.workName,
                ExistingPeriodicWorkPolicy.KEEP,
                it.buildPeriodicRequest()
            )

            Logger.info("Scheduled periodic task: ${it.workName} with interval: ${it.repeatInterval} ${it.timeUnit}")

        }
    }

    override fun cancelAll() {
        // Cancels by the shared tag, so every request built by buildPeriodicRequest is cancelled.
        workManager.cancelAllWorkByTag("PeriodicWorkerTask")

        Logger.info("Cancelled all periodic tasks")
    }
}
