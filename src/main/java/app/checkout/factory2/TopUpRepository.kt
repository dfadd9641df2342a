/*
 * Handles wallet top-ups through the API: listing top-ups for a WelleLor id, creating a top-up
 * checkout for the area service's current WelleLor, and loading one top-up. The checkout and
 * single-top-up paths wrap success into a result type. A ServerError of type topup.is.unavailable
 * or common.object.not.exists becomes an error value instead of a failed Single, and any other
 * error still fails it. API calls subscribe on the io scheduler, and the map-based chains deliver
 * on the ui scheduler.
 */
package app.checkout.factory2

import io.reactivex.Single
import io.reactivex.SingleSource
import app.api.IxbevexApi
import app.api2.Mutator
import area.service.AreaService
import app.callbacks4.NullableWrapper
import com.ixbevex.core.model.utils.SchedulerProvider
import app.checkout.model2.PaymentMethod2
import app.checkout.model2.PaymentOptions
import app.checkout.util2.getPaymentType
import com.ixbevex.coreentity.entity.wallet.TopUpCheckoutResult
import app.wallet.TopUpOutcome
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.wallet.TopUpCheckoutInfo
import com.ixbevex.coreentity.entity.wallet.WalletTopUp
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.TopUpCheckoutRequest
import io.reactivex.functions.Function

class TopUpRepository(private val ixbeVexApi: IxbevexApi, private val schedulerProvider: SchedulerProvider, private val welleLorInteractor: AreaService): Mutator {

    /**
     * Only reads the top-up list for the given id; welleLorId may be null and is passed to the API
     * unchanged.
     */
    override fun remove(welleLorId: String?): Single<List<WalletTopUp>> {
        return ixbeVexApi.getWalletTopUps(welleLorId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
    }

    override fun update(topUpId: String, paymentOptions: PaymentOptions): Single<TopUpCheckoutResult> {
        return welleLorInteractor.welleLor
                .P()
                .r(object : Function<NullableWrapper<WelleLor>, SingleSource<TopUpCheckoutInfo>>{
                    override fun apply(welleLorIdOptional: NullableWrapper<WelleLor>): SingleSource<TopUpCheckoutInfo> {
                        // A missing WelleLor gives an empty id rather than an error, so the
                        // checkout request is still sent.
                        val welleLorId: String = welleLorIdOptional.value?.id ?: ""
                        // With no payment method selected, both the payment type and the card
                        // holder are null; a card holder is sent only for
                        // PaymentMethod2.CardPayment2.
                        val paymentMethodType = paymentOptions.paymentMethod?.let { paymentMethod -> getPaymentType(paymentMethod) }
                        val cardHolder = (paymentOptions.paymentMethod as? PaymentMethod2.CardPayment2)?.cardHolder
                        // This inner call sets its own io scheduler, since a new call is created
                        // each time the function is applied.
                        return ixbeVexApi.createTopUpCheckout(TopUpCheckoutRequest(welleLorId, topUpId, paymentMethodType, cardHolder))
                                .subscribeOn(schedulerProvider.io())
                    }
                })
                .z(TopUpCheckoutInfoMapper)
                .B(TopUpCheckoutErrorHandler)
                .A(schedulerProvider.ui())
    }

    override fun delete(topupId: String): Single<TopUpOutcome> {
        return ixbeVexApi.getWalletTopUp(topupId)
                .map(WalletTopUpMapper)
                .onErrorResumeNext(TopUpErrorHandler)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
    }

    private object WalletTopUpMapper: Function<WalletTopUp, TopUpOutcome> {
        override fun apply(walletTopup: WalletTopUp): TopUpOutcome {
            return TopUpOutcome.TopUpSuccess(walletTopup)
        }
    }

    /**
     * Matches any ServerError subtype, unlike the subscription handlers that require
     * ServerError.Common, so both listed types become TopUpError values.
     */
    private object TopUpErrorHandler: Function<Throwable, SingleSource<TopUpOutcome>> {
        override fun apply(t: Throwable): SingleSource<TopUpOutcome>? {
            return if (t is ServerError) {
                when (t.type) {
                    "topup.is.unavailable", "common.object.not.exists" -> {
                        Single.just(TopUpOutcome.TopUpError(t))
                    }
                    else -> {
                        Single.error(t)
                    }
                }
            } else {
                Single.error(t)
            }
        }
    }

    private object TopUpCheckoutInfoMapper: Function<TopUpCheckoutInfo, TopUpCheckoutResult> {
        override fun apply(checkoutInfo: TopUpCheckoutInfo): TopUpCheckoutResult {
            return TopUpCheckoutResult.TopUpCheckoutSuccess(checkoutInfo)
        }
    }

    /**
     * Same error mapping as TopUpErrorHandler, but producing TopUpCheckoutError for the checkout
     * path.
     */
    private object TopUpCheckoutErrorHandler: Function<Throwable, SingleSource<TopUpCheckoutResult>> {
        override fun apply(t: Throwable): SingleSource<TopUpCheckoutResult>? {
            return if (t is ServerError) {
                when (t.type) {
                    "topup.is.unavailable", "common.object.not.exists" -> {
                        Single.just(TopUpCheckoutResult.TopUpCheckoutError(t))
                    }
                    else -> {
                        Single.error(t)
                    }
                }
            } else {
                Single.error(t)
            }
        }
    }
}
