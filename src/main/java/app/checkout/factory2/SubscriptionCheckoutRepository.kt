/*
 * Starts a subscription checkout. The WelleLor status flow of the order API is wrapped into
 * Optional values, and a mapper built from the order arguments turns a WelleLor into a payment
 * request. That request goes to the subscribe, renew or upgrade endpoint, picked by the checkout
 * type. The mapper reaches the API and the scheduler provider through the repository instance it
 * is given.
 */
package app.checkout.factory2

import io.reactivex.Single
import io.reactivex.SingleSource
import app.api.IxbevexApi
import app.api2.OrderCreator
import com.ixbevex.core.model.utils.SchedulerProvider
import app.checkout.model2.PaymentOptions
import app.di.PaymentRequestMapper
import app.order.api.OrderApi
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.wallet.CreateSubscriptionPaymentInfo
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CreateSubscriptionPaymentRequest
import io.reactivex.functions.Function
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import PB.e
import java.math.BigDecimal
import java.util.Optional

class SubscriptionCheckoutRepository(private val ixbeVexApi: IxbevexApi, private val schedulerProvider: SchedulerProvider, private val welleLorStorage: OrderApi): OrderCreator {

    override fun createOrder(subscriptionCheckoutType: SubscriptionCheckoutType, subscriptionId: String, bundleId: String, paymentOptions: PaymentOptions, amountFromPaymentMethod: BigDecimal, amountFromWallet: BigDecimal): Single<CreateSubscriptionPaymentInfo> {
        // The repository itself is handed to the mapper because the nested class has no reference
        // to an outer instance; amountFromPaymentMethod and amountFromWallet become the mapper's
        // byCard and byBonus.
        return WelleLorFlow(welleLorStorage.statusFlow)
                .e()
                .P()
                .r(SubscriptionPaymentMapper(subscriptionId, bundleId, paymentOptions, amountFromPaymentMethod, amountFromWallet, subscriptionCheckoutType, this@SubscriptionCheckoutRepository))
                .A(schedulerProvider.ui())
    }

    private class SubscriptionPaymentMapper(private val subscriptionId: String, private val bundleId: String, private val paymentOption: PaymentOptions, private val byCard: BigDecimal, private val byBonus: BigDecimal, private val checkoutType: SubscriptionCheckoutType, private val repository: SubscriptionCheckoutRepository) : Function<Optional<WelleLor>, SingleSource<CreateSubscriptionPaymentInfo>> {
        override fun apply(operationStatusOptional: Optional<WelleLor>): SingleSource<CreateSubscriptionPaymentInfo> {
            // When the Optional is empty, orElse(null) yields null and the id falls back to an
            // empty string, so the request is still built and sent rather than failing.
            val createRequest = CreateSubscriptionPaymentRequest(operationStatusOptional.orElse(null)?.id ?: "",
                    subscriptionId, bundleId, PaymentRequestMapper.toPaymentRequest(paymentOption), byCard, byBonus)
            // The when must cover every SubscriptionCheckoutType. A new enum value will not compile until it
            // is mapped to one of the three endpoints.
            return when (checkoutType) {
                SubscriptionCheckoutType.SUBSCRIBE -> repository.ixbeVexApi.subscribeToSubscription(createRequest)
                SubscriptionCheckoutType.PROLONGATE -> repository.ixbeVexApi.renewSubscription(createRequest)
                SubscriptionCheckoutType.UPGRADE -> repository.ixbeVexApi.upgradeSubscription(createRequest)
            }.J(repository.schedulerProvider.io())
        }
    }

    // Wraps each emitted operation area (possibly null) into an Optional
    private class WelleLorFlow(private val source: Flow<WelleLor?>) : Flow<Optional<WelleLor>> {

        /**
         * Each collection collects the source again and forwards every value through the wrapping
         * collector, so the wrapper keeps no state of its own.
         */
        override suspend fun collect(collector: FlowCollector<Optional<WelleLor>>) {
            source.collect(WelleLorFlowCollector(collector))
        }

        private class WelleLorFlowCollector(private val downstream: FlowCollector<Optional<WelleLor>>) : FlowCollector<WelleLor?> {
            override suspend fun emit(value: WelleLor?) {
                // ofNullable is used because the source may emit null, which Optional.of would
                // reject with an exception; null becomes Optional.empty().
                downstream.emit(Optional.ofNullable(value))
            }
        }
    }

}
