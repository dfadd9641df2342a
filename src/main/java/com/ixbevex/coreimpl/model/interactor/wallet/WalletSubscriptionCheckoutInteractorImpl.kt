/*
 * Builds a subscription checkout request from the chosen payment options and the user's stored
 * WelleLor entry, then posts it to the API. The payment method decides the payment kind, the card
 * id and the mobile payment kind. The stored WelleLor is read once per call and its id, if one is
 * stored, goes into the request. The API call runs on the io scheduler and the result is delivered
 * on the result scheduler.
 */
package com.ixbevex.coreimpl.model.interactor.wallet

import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import app.checkout.model2.ApplePayOption
import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreentity.entity.wallet.SubscriptionsCheckout
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.SubscriptionPaymentKind
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.SubscriptionsCheckoutRequest
import com.ixbevex.corestorage.model.wellelor.WelleLorStorage

import io.reactivex.Single

import javax.inject.Inject

@ApplicationScope
internal class WalletSubscriptionCheckoutInteractorImpl @Inject constructor(
        private val ixbeVexApi: IxbeVexApi,
        private val schedulerProvider: SchedulerProvider,
        private val welleLorStorage: WelleLorStorage
) : WalletSubscriptionCheckoutInteractor {

    override fun getSubscriptionCheckout(
        subscriptionId: String,
        type: SubscriptionCheckoutType,
        paymentOptions: PaymentOptions,
        currency: Currency,
    ): Single<SubscriptionsCheckout> {
        // This when has no else branch, so adding a new PaymentMethod subtype breaks compilation
        // here until it is mapped. Card, Tabby and Mobile map to a payment kind.
        val paymentMethodType: SubscriptionPaymentKind? = when (paymentOptions.paymentMethod) {
            is PaymentMethod.Card -> SubscriptionPaymentKind.CREDIT_CARD
            is PaymentMethod.Tabby -> SubscriptionPaymentKind.TABBY
            is PaymentMethod.Mobile -> SubscriptionPaymentKind.MOBILE_PAYMENT
            // Cash, Wallet and an unset method send no payment kind, so in those cases the request
            // relies on useWalletBalance and the other fields alone.
            PaymentMethod.Cash,
            PaymentMethod.Wallet,
            null,
            -> null
        }

        // firstOrError takes only the current stored value, so later storage changes do not resend
        // the request; a stream that completes without emitting fails the Single.
        return welleLorStorage.getUserWelleLor().firstOrError()
                .flatMap { welleLorOpt ->
                    val welleLorUuid = welleLorOpt.orElse(null)?.id ?: ""
                    // Only a card payment carries a card id; every other method leaves cardId
                    // null.
                    val paymentMethodUuid = (paymentOptions.paymentMethod as? PaymentMethod.Card)?.id
                    val request = SubscriptionsCheckoutRequest(
                        welleLor = welleLorUuid,
                        subscriptionId = subscriptionId,
                        // This flow picks no bundle; the server applies the subscription's own.
                        bundleId = null,
                        type = type,
                        availableMobilePaymentKind = null,
                        paymentKind = paymentMethodType,
                        // Apple Pay is the only mobile kind.
                        mobilePaymentKind = if (paymentOptions.paymentMethod is PaymentMethod.Mobile) ApplePayOption.APPLE_PAY else null,
                        cardId = paymentMethodUuid,
                        useWalletBalance = paymentOptions.isUseWalletBalance,
                        currency = currency,
                    )
                    // The API call is moved to io inside flatMap, while the outer chain has no
                    // subscribeOn, so the storage read is subscribed on the caller's thread.
                    ixbeVexApi.subscriptionsCheckout(subscriptionsCheckoutRequest = request)
                            .subscribeOn(schedulerProvider.io())
                }
                .observeOn(schedulerProvider.result())
    }
}
