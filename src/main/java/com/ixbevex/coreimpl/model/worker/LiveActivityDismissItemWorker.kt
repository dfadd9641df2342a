/*
 * Records one live activity item as dismissed through background work. doWork reads the item id
 * and content from the input data. If either is absent, it fails without touching the repository.
 * Otherwise it calls dismissItem on the dispatcher from dispatcherProvider. Foreground info comes
 * from workerNotificationBuilder.
 */
package com.ixbevex.coreimpl.model.worker

import app.callbacks4.RouterProvider
import app.callbacks4.ServiceProvider
import app.domain.DismissedItemsRepositoryContract
import logging.Logger

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

import kotlinx.coroutines.withContext

class LiveActivityDismissItemWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val liveActivityDismissedItemsIteractor: DismissedItemsRepositoryContract,
    private val dispatcherProvider: ServiceProvider,
    private val workerNotificationBuilder: RouterProvider
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        val liveActivityItemId = inputData.getString("live_activity_item_id_key")
        val liveActivityContent = inputData.getString("live_activity_item_content_key")
        // Both raw values, nulls included, are logged before they are validated.
        Logger.info("liveActivityItemId: $liveActivityItemId liveActivityContent: $liveActivityContent")

        if (liveActivityItemId == null || liveActivityContent == null) {
            Logger.warn("liveActivityItemId or liveActivityContent is null")
            return Result.failure()
        }

        // A thrown exception returns failure rather than retry, so WorkManager does not reschedule
        // a failed dismissal.
        try {
            withContext(dispatcherProvider.getCacheService()) {
                liveActivityDismissedItemsIteractor.dismissItem(liveActivityItemId, liveActivityContent)
            }
        } catch (e: Exception) {
            Logger.error(e)
            return Result.failure()
        }

        return Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return workerNotificationBuilder.getRouterProvider().run {
            ForegroundInfo(notificationId, notification)
        }
    }
}
