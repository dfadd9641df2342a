/*
 * Lists, reads and checks out wallet top-ups through IxbeVexApi. getTopUp and getTopUpCheckout
 * wrap success in sealed result types and turn two known ServerError types into an unavailable
 * result, so callers get a value instead of an error. Checkout first takes one emission from
 * WelleLorInteractor, then maps the chosen PaymentMethod to a TopUpPaymentKind and a card id for
 * the request.
 */
package com.ixbevex.coreimpl.model.interactor.wallet

import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.wallet.TopUpCheckoutResult
import com.ixbevex.coreentity.entity.wallet.WalletTopUp
import com.ixbevex.coreentity.entity.wallet.WalletTopUpResult
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.TopUpCheckoutRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.TopUpPaymentKind

import io.reactivex.Single

import javax.inject.Inject

@ApplicationScope
internal class WalletTopUpsInteractorImpl @Inject constructor(
    private val ixbeVexApi: IxbeVexApi,
    private val schedulerProvider: SchedulerProvider,
    private val welleLorInteractor: WelleLorInteractor,
) : WalletTopUpInteractor {
    /**
     * categoryId may be null and is passed on as it is. Only availableWalletTopUps is kept from
     * the response.
     */
    override fun getTopUps(categoryId: String?): Single<List<WalletTopUp>> {
        return ixbeVexApi.getWalletTopUps(categoryId)
            .map { it.availableWalletTopUps }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
    }

    /**
     * Unlike the subscription lookups, any ServerError subtype is matched by its type. For
     * example, a ServerError of type "topup.is.unavailable" becomes Unavailable and carries that
     * error. A ServerError of any other type, or a non-server throwable, is re-emitted.
     */
    override fun getTopUp(topupId: String): Single<WalletTopUpResult> {
        return ixbeVexApi.getWalletTopUp(topupId)
            .map<WalletTopUpResult> { WalletTopUpResult.Available(it) }
            // Unavailable or missing top-ups are a regular result, not an error
            .onErrorResumeNext { throwable ->
                when (throwable) {
                    is ServerError -> when (throwable.type) {
                        "topup.is.unavailable", "common.object.not.exists" -> Single.just<WalletTopUpResult>(
                            WalletTopUpResult.Unavailable(throwable)
                        )
                        else -> Single.error(throwable)
                    }
                    else -> Single.error<WalletTopUpResult>(throwable)
                }
            }
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
    }

    override fun getTopUpCheckout(
        topUpId: String,
        paymentOptions: PaymentOptions
    ): Single<TopUpCheckoutResult> {
        // This error mapping also covers failures of the WelleLor stream. The
        // NoSuchElementException from firstOrError on an empty stream is not a ServerError, so it
        // is re-emitted rather than turned into TopUpNotAvailable.
        return welleLorInteractor.getUserWelleLor().firstOrError()
            .flatMap {
                ixbeVexApi.getTopUpCheckout(
                    TopUpCheckoutRequest(
                        welleLor = it.value?.id.orEmpty(),
                        topUpId = topUpId,
                        paymentKind = when (paymentOptions.paymentMethod) {
                            // Only Tabby and Card produce a payment kind; Mobile, Cash, Wallet and
                            // a missing method send null. cardId is set only for Card, so a Tabby
                            // request carries no card id. The when must stay exhaustive, so a new
                            // PaymentMethod subtype needs a branch here.
                            PaymentMethod.Tabby -> TopUpPaymentKind.TABBY
                            is PaymentMethod.Card -> TopUpPaymentKind.CREDIT_CARD
                            is PaymentMethod.Mobile, PaymentMethod.Cash, PaymentMethod.Wallet, null -> null
                        },
                        cardId = (paymentOptions.paymentMethod as? PaymentMethod.Card)?.id
                    )
                ).subscribeOn(schedulerProvider.io())
            }
            .map<TopUpCheckoutResult> { TopUpCheckoutResult.TopUpAvailable(it) }
            .onErrorResumeNext { throwable ->
                when (throwable) {
                    is ServerError -> when (throwable.type) {
                        "topup.is.unavailable", "common.object.not.exists" -> Single.just<TopUpCheckoutResult>(
                            TopUpCheckoutResult.TopUpNotAvailable(throwable)
                        )
                        else -> Single.error(throwable)
                    }
                    else -> Single.error(throwable)
                }
            }.observeOn(schedulerProvider.result())
    }
}
