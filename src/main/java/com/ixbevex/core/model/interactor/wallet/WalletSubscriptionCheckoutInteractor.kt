/*
 * Declares the lookup of a checkout for a subscription, given the checkout type, payment options
 * and currency.
 */
package com.ixbevex.core.model.interactor.wallet

import com.ixbevex.coreentity.entity.locale.Currency
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreentity.entity.wallet.SubscriptionsCheckout
import io.reactivex.Single

interface WalletSubscriptionCheckoutInteractor {

    /**
     * Each argument is non-null, so a checkout request needs all four values.
     */
    fun getSubscriptionCheckout(
        subscriptionId: String,
        type: SubscriptionCheckoutType,
        paymentOptions: PaymentOptions,
        currency: Currency
    ): Single<SubscriptionsCheckout>

}
