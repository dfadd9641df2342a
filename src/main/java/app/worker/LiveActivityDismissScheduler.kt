/*
 * Schedules background dismissal of live activity items through WorkManager. Each call enqueues
 * one LiveActivityDismissItemWorker run carrying the item id and content, and clear cancels every
 * such run by their shared tag.
 */
package app.worker

import androidx.work.workDataOf
import app.context5.ContextHolder
import com.ixbevex.coreimpl.model.worker.LiveActivityDismissItemWorker
import androidx.work.WorkManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy

class LiveActivityDismissScheduler(
    private val contextHolder: ContextHolder
) : LiveActivityDismisser {
    /**
     * Fetched from the held context on the first schedule or clear, and reused after that.
     */
    private val workManager by lazy {
        createWorkManager()
    }

    private val context get() = contextHolder.getContext()

    private fun createWorkManager(): WorkManager {
        return WorkManager.getInstance(context)
    }

    private fun getWorkManager(): WorkManager = workManager

    override fun scheduleDismiss(
        liveActivityItemId: String,
        liveActivityContent: String
    ) {
        val request = OneTimeWorkRequest.Builder(LiveActivityDismissItemWorker::class.java)
            .setInputData(
                workDataOf(
                    "live_activity_item_id_key" to liveActivityItemId,
                    "live_activity_item_content_key" to liveActivityContent
                )
            )
            .addTag("live_activity_dismissed_item_worker_task_tag")
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()

        // Unique work named by the item id with REPLACE: scheduling the same id again cancels the
        // pending request and keeps only the new one.
        getWorkManager().enqueueUniqueWork(
            liveActivityItemId,
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

    override fun clear() {
        getWorkManager().cancelAllWorkByTag("live_activity_dismissed_item_worker_task_tag")
    }
}
