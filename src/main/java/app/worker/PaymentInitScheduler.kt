package app.worker

import androidx.work.workDataOf
import app.checkout.model2.FinalOrderState
import app.context.ContextHolder
import com.ixbevex.coreimpl.model.worker.PutPaymentInitResultWorker
import j3.A_2
import j3.d_2
import j3.o_2
import j3.q_2
import j3.s_2

class PaymentInitScheduler(
    private val contextHolder: ContextHolder
) {

    fun schedulePaymentInitResult(
        sourceId: String,
        paymentInitResult: FinalOrderState
    ) {
        // The result goes in as the enum name string, so the reader must map it back with the same
        // FinalOrderState names.
        val request = q_2.a_2(PutPaymentInitResultWorker::class.java)
            .l(
                workDataOf(
                    "sourceId" to sourceId,
                    "paymentInitResult" to paymentInitResult.name
                )
            )
            .i(
                d_2(o_2.CONNECTED)
            )
            .j(s_2.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
            .b()

        // Unlike the dismiss scheduler, this enqueues without a unique name, so repeated calls
        // queue independent requests.
        A_2.g(contextHolder.getContext())
            .b(request)
    }
}
