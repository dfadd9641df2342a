/*
 * Picks the wallet state creator that matches an order's parameters and hands every creator the
 * same injected visibility calculator. Checkout orders are routed by checkout type, with a
 * fallback to the default creator for any type not listed. Placed orders and simple orders each
 * have a fixed creator. A new creator instance is built on every call, so nothing is kept between
 * calls.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment.wallet

import com.ixbevex.coreentity.entity.payment.CheckoutType
import com.ixbevex.paymentmethods.entity.PaymentOrderParams
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.creators.DefaultWalletStateCreator
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.creators.OrderToFriendWalletStateCreator
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.creators.OrderToMeWalletStateCreator
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.creators.PlacedOrderWalletStateCreator
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.creators.SubscriptionWalletStateCreator
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.creators.TaxiWalletStateCreator

import javax.inject.Inject

class WalletStateCreatorFactory @Inject constructor(
    private val visibilityCalculator: WalletVisibilityCalculator
) {

    fun create(orderParams: PaymentOrderParams): WalletStateCreator {
        // This has no else branch, so the compiler requires these branches to cover every
        // PaymentOrderParams subtype; a new subtype needs its own branch here.
        return when (orderParams) {
            is PaymentOrderParams.Checkout -> {
                // Checkout types not named below, such as any type added later, fall to the else
                // branch and get DefaultWalletStateCreator, which never shows warnings or
                // applicability.
                when (orderParams.checkout.checkoutType) {
                    CheckoutType.MERCHANT_TO_PERSON_REGULAR,
                    CheckoutType.COURIER_MERCHANT_TO_PERSON,
                    CheckoutType.COURIER_PARCEL_TO_PERSON -> OrderToFriendWalletStateCreator(
                        visibilityCalculator
                    )
                    CheckoutType.SERVICE_TAXI -> TaxiWalletStateCreator(visibilityCalculator)
                    CheckoutType.WALLET_SUBSCRIPTION -> SubscriptionWalletStateCreator(
                        visibilityCalculator
                    )
                    CheckoutType.COURIER_MERCHANT_T0_ME,
                    CheckoutType.COURIER_PARCEL_TO_ME,
                    CheckoutType.MERCHANT_TO_ME_REGULAR,
                    -> OrderToMeWalletStateCreator(visibilityCalculator)
                    else -> DefaultWalletStateCreator(visibilityCalculator)
                }
            }
            is PaymentOrderParams.Order -> PlacedOrderWalletStateCreator(visibilityCalculator)
            is PaymentOrderParams.Simple -> DefaultWalletStateCreator(visibilityCalculator)
        }
    }
}
