/*
 * Removes dismissed live activity items older than the configured age as a WorkManager coroutine
 * task. doWork moves to the dispatcher from dispatcherProvider, computes a cutoff and asks the
 * repository to clear entries before it. Any exception is logged and ends the run as a failure
 * rather than a retry. getForegroundInfo supplies the notification from workerNotificationBuilder.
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

import java.time.Instant

/**
 * Deletes dismissed live activity items older than [maxAgeMillis].
 */
class LiveActivityCleanOldDismissedItemWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val liveActivityDismissedItemsIteractor: DismissedItemsRepositoryContract,
    private val dispatcherProvider: ServiceProvider,
    private val maxAgeMillis: Long,
    private val workerNotificationBuilder: RouterProvider
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            withContext(dispatcherProvider.getCacheService()) {
                // The cutoff is now minus the age, in epoch milliseconds. For example, with
                // maxAgeMillis 86,400,000 at now 1,000,000,000,000, the threshold is
                // 999,913,600,000.
                val threshold = Instant.now().minusMillis(maxAgeMillis).toEpochMilli()
                liveActivityDismissedItemsIteractor.clearBefore(threshold)
            }
            Result.success()
        } catch (e: Exception) {
            Logger.error(e, "Error cleaning old dismissed items")
            Result.failure()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        return workerNotificationBuilder.getRouterProvider().run {
            ForegroundInfo(notificationId, notification)
        }
    }
}
