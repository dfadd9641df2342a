/*
 * Queues a PutPaymentInitResultWorker run that receives a source id and a payment init result,
 * held back until the device has a network connection.
 */
package app.worker

import androidx.work.workDataOf
import app.checkout.model2.FinalOrderState
import app.context5.ContextHolder
import com.ixbevex.coreimpl.model.worker.PutPaymentInitResultWorker
import androidx.work.WorkManager
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy

class PaymentInitScheduler(
    private val contextHolder: ContextHolder
) {

    fun schedulePaymentInitResult(
        sourceId: String,
        paymentInitResult: FinalOrderState
    ) {
        // The result is stored as its name string. Plain enqueue is used, so each call adds
        // another independent request, even for the same sourceId. If expedited quota is used up,
        // the request runs as ordinary work.
        val request = OneTimeWorkRequest.Builder(PutPaymentInitResultWorker::class.java)
            .setInputData(
                workDataOf(
                    "sourceId" to sourceId,
                    "paymentInitResult" to paymentInitResult.name
                )
            )
            .setConstraints(
                Constraints(NetworkType.CONNECTED)
            )
            .setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .build()

        WorkManager.getInstance(contextHolder.getContext())
            .enqueue(request)
    }
}
