/*
 * Picks which Tabby state rule set applies to a payment flow, based on the kind of order
 * parameters and, for checkouts, on the checkout type. Each call builds a fresh, stateless
 * creator, which callers then give availability and wallet selection.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment.tabby

import com.ixbevex.coreentity.entity.payment.CheckoutType
import com.ixbevex.paymentmethods.entity.PaymentOrderParams
import com.ixbevex.paymentmethods.presentation.selectpayment.tabby.creator.DefaultTabbyStateCreator
import com.ixbevex.paymentmethods.presentation.selectpayment.tabby.creator.DeliveryOrderTabbyStateCreator
import com.ixbevex.paymentmethods.presentation.selectpayment.tabby.creator.FinancialProductsTabbyStateCreator
import com.ixbevex.paymentmethods.presentation.selectpayment.tabby.creator.PlacedOrderTabbyStateCreator
import com.ixbevex.paymentmethods.presentation.selectpayment.tabby.creator.VisibleOnlyTabbyStateCreator

import javax.inject.Inject

class TabbyStateCreatorFactory @Inject constructor() {

    /**
     * The when is an exhaustive expression with no else branch, so adding a PaymentOrderParams
     * subtype or a CheckoutType value stops compilation until it is mapped here.
     */
    fun create(orderParams: PaymentOrderParams): TabbyStateCreator =
        when (orderParams) {
            is PaymentOrderParams.Order -> PlacedOrderTabbyStateCreator()
            is PaymentOrderParams.Checkout -> when (orderParams.checkout.checkoutType) {
                CheckoutType.MERCHANT_TO_ME_REGULAR,
                CheckoutType.MERCHANT_TO_PERSON_REGULAR -> DeliveryOrderTabbyStateCreator()

                CheckoutType.WALLET_SUBSCRIPTION,
                CheckoutType.WALLET_TOP_UP -> FinancialProductsTabbyStateCreator()

                // Courier and taxi checkouts get the creator that always hides Tabby.
                CheckoutType.COURIER_MERCHANT_T0_ME,
                CheckoutType.COURIER_MERCHANT_TO_PERSON,
                CheckoutType.COURIER_PARCEL_TO_ME,
                CheckoutType.COURIER_PARCEL_TO_PERSON,
                CheckoutType.SERVICE_TAXI -> DefaultTabbyStateCreator()
            }

            is PaymentOrderParams.Simple -> VisibleOnlyTabbyStateCreator()
        }
}
