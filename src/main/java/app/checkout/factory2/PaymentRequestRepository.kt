package app.checkout.factory2

import aB.Single
import app.api.IxbevexApi
import app.api2.Lookup
import app.callbacks4.SchedulerProvider
import com.ixbevex.coreentity.entity.wallet.CreateSubscriptionPaymentInfo

class PaymentRequestRepository(private val ixbeVexApi: IxbevexApi, private val schedulerProvider: SchedulerProvider): Lookup {

    /**
     * No error mapping happens here, so any server failure reaches the caller as an error of the
     * returned Single.
     */
    override fun lookupByKey(paymentRequestId: String): Single<CreateSubscriptionPaymentInfo> {
        return ixbeVexApi.getSubscriptionPaymentStatus(paymentRequestId)
                .J(schedulerProvider.io())
                .A(schedulerProvider.ui())
    }
}
