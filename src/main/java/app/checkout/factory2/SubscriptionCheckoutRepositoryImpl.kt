/*
 * Submits a subscription checkout as an Rx Single. It maps the chosen payment method to a
 * PaymentKind and reads the current WelleLor from the OrderApi status flow. It then sends a
 * SubscriptionsCheckoutRequest carrying the WelleLor id, the subscription and bundle ids, and the
 * payment options. The flow of nullable WelleLor values is wrapped so that each value arrives as
 * an Optional before RxConvertKt turns it into the Rx chain that makes the API call. The request
 * and the result use the two schedulers from the ProviderSet.
 */
package app.checkout.factory2

import kotlinx.coroutines.rx2.RxConvertKt
import io.reactivex.Single
import app.api.IxbevexApi
import app.api.SubscriptionCheckoutResponse
import app.api2.Submitter
import app.callbacks4.ProviderSet
import app.checkout.model2.PaymentMethod2
import app.checkout.model2.PaymentOptions
import app.order.api.OrderApi
import com.ixbevex.toyou.android.model.client.order.orderpayment.PaymentKind
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.SubscriptionsCheckoutRequest
import java.util.Optional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionCheckoutRepositoryImpl(
    private val ixbeVexApi: IxbevexApi,
    private val schedulerProvider: ProviderSet,
    private val welleLorStorage: OrderApi,
) : Submitter {

    override fun submit(
        subscriptionId: String,
        bundleId: String,
        type: SubscriptionCheckoutType,
        paymentOptions: PaymentOptions,
        mobilePaymentKind: String?
    ): Single<SubscriptionCheckoutResponse> {

        // Only card, Tabby, Tamara and ApplePay get a kind, with ApplePay sent as MOBILE_PAYMENT;
        // any other method sends a null payment method.
        val paymentKind: PaymentKind? = when (paymentOptions.paymentMethod) {
            is PaymentMethod2.CardPayment2 -> PaymentKind.CREDIT_CARD
            is PaymentMethod2.Tabby -> PaymentKind.TABBY
            is PaymentMethod2.Tamara -> PaymentKind.TAMARA
            is PaymentMethod2.ApplePay -> PaymentKind.MOBILE_PAYMENT
            else -> null
        }

        val welleLorFlow = welleLorStorage
            .getStatusFlow()
            .let(::WelleLorFlowWrapper)

        return RxConvertKt.e(welleLorFlow, null, 1, null).P().r { optionalWelleLor: Optional<WelleLor> ->
            val welleLorId = optionalWelleLor.orElse(null)?.id ?: ""
            ixbeVexApi.createSubscriptionsCheckout(
                SubscriptionsCheckoutRequest(
                    eatsWelleLorId = welleLorId,
                    userSubscriptionId = subscriptionId,
                    bundleId = bundleId,
                    checkoutType = type,
                    useCashback = null,
                    paymentMethod = paymentKind,
                    returnUrl = null,
                    useToken = (paymentOptions.paymentMethod as? PaymentMethod2.CardPayment2)?.cardHolder,
                    useWalletBalance = paymentOptions.useWalletBalance,
                    mobilePaymentKind = mobilePaymentKind,
                    token = null
                )
            ).subscribeOn(schedulerProvider.getCacheStore())
        }.A(schedulerProvider.getRemoteStore())
    }

    /**
     * RxJava 2 does not accept null items, so each nullable WelleLor is boxed in an Optional
     * before the flow reaches the Rx conversion.
     */
    private class WelleLorFlowWrapper(
        private val source: Flow<WelleLor?>,
    ) : Flow<Optional<WelleLor>> {

        override suspend fun collect(collector: FlowCollector<Optional<WelleLor>>) {
            source.collect(WelleLorFlowCollector(collector))
        }
    }

    private class WelleLorFlowCollector(
        private val collector: FlowCollector<Optional<WelleLor>>,
    ) : FlowCollector<WelleLor?> {

        override suspend fun emit(value: WelleLor?) {
            // ofNullable turns a null WelleLor into an empty Optional instead of throwing.
            collector.emit(Optional.ofNullable(value))
        }
    }
}
