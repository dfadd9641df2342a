/*
 * Fetches the payment status for one payment request id from the API, subscribing to the call on
 * the io scheduler and delivering its result on the ui scheduler.
 */
package app.checkout.factory2

import io.reactivex.Single
import app.api.IxbevexApi
import app.api2.Lookup
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreentity.entity.wallet.CreateSubscriptionPaymentInfo

class PaymentRequestRepository(private val ixbeVexApi: IxbevexApi, private val schedulerProvider: SchedulerProvider): Lookup {

    override fun lookupByKey(paymentRequestId: String): Single<CreateSubscriptionPaymentInfo> {
        return ixbeVexApi.getSubscriptionPaymentStatus(paymentRequestId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
    }
}
