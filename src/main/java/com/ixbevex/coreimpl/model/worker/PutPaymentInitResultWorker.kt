/*
 * Sends the payment initiation result for a source to the payment repository from background work.
 * doWork reads sourceId and a FinalOrderState name from the input, then maps the repository
 * Outcome one to one onto WorkManager results, so RETRY reschedules the work. Foreground info
 * comes from workerNotificationBuilder.
 */
package com.ixbevex.coreimpl.model.worker

import app.sync2.PaymentCheckoutRepository
import app.sync2.Outcome
import app.callbacks4.RouterProvider
import app.checkout.model2.FinalOrderState
import logging.Logger

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters

class PutPaymentInitResultWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val workerNotificationBuilder: RouterProvider,
    private val paymentRepository: PaymentCheckoutRepository,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        val sourceId = inputData.getString("sourceId")
        val paymentInitResult =
            inputData
                .getString("paymentInitResult")
                ?.let { FinalOrderState.valueOf(it) }

        if (sourceId == null || paymentInitResult == null) {
            Logger.warn("Missing one of sourceId=$sourceId paymentInitResult=$paymentInitResult")
            return Result.failure()
        }
        // The when covers every Outcome without an else. Unlike in the dismissal workers,
        // exceptions from the repository are not caught here.
        return when (paymentRepository.putPaymentInitResult(sourceId, paymentInitResult)) {
            Outcome.SUCCESS -> Result.success()
            Outcome.FAILURE -> Result.failure()
            Outcome.RETRY -> Result.retry()
        }
    }

    override suspend fun getForegroundInfo(): ForegroundInfo =
        workerNotificationBuilder.getRouterProvider().run {
            ForegroundInfo(notificationId, notification)
        }
}
