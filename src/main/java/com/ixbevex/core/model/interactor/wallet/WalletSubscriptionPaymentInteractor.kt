/*
 * Declares creation of a payment for subscribing to a subscription.
 */
package com.ixbevex.core.model.interactor.wallet

import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.wallet.CreateSubscriptionPaymentInfo
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import io.reactivex.Single
import java.math.BigDecimal

interface WalletSubscriptionPaymentInteractor {

    /**
     * The price is split into two BigDecimal parts, one charged to the payment method and one
     * taken from the wallet balance.
     */
    fun createPaymentForSubscribeSubscription(
        subscriptionCheckoutType: SubscriptionCheckoutType,
        subscriptionId: String,
        paymentOptions: PaymentOptions,
        amountFromPaymentMethod: BigDecimal,
        amountFromWallet: BigDecimal
    ): Single<CreateSubscriptionPaymentInfo>

}
