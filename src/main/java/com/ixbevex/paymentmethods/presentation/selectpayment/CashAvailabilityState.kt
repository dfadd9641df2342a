/*
 * Converts a backend cash availability status into what the payment selection screen renders: cash
 * is offered, hidden altogether, or shown disabled with a reason. The checkout type only matters
 * when the status blames the order type. In that case wallet checkouts hide cash, while every
 * other type, and a missing type, disables it.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment

import com.ixbevex.coreentity.entity.payment.CashAvailabilityStatus
import com.ixbevex.coreentity.entity.payment.CheckoutType

sealed interface CashAvailabilityState {
    object Available : CashAvailabilityState
    object Hidden : CashAvailabilityState
    /**
     * A plain class, not a data class, so two Disabled values with the same reason are equal only
     * if they are the same instance.
     */
    class Disabled(val reason: Reason) : CashAvailabilityState

    enum class Reason {
        DUE_DEBT,
        CART_CAP,
        ORDER_TYPE
    }

    fun CashAvailabilityStatus.toInternalState(checkoutType: CheckoutType?): CashAvailabilityState {
        return when (this) {
            CashAvailabilityStatus.AVAILABLE -> Available
            CashAvailabilityStatus.UNAVAILABLE_DUE_DEBT -> Disabled(Reason.DUE_DEBT)
            CashAvailabilityStatus.UNAVAILABLE_DUE_ORDER_TYPE -> {
                // The when covers every value of the nullable enum, null included, so a new
                // CheckoutType fails compilation until it is placed in one of the two groups.
                when (checkoutType) {
                    CheckoutType.MERCHANT_TO_PERSON_REGULAR,
                    CheckoutType.MERCHANT_TO_ME_REGULAR,
                    CheckoutType.COURIER_MERCHANT_TO_PERSON,
                    CheckoutType.COURIER_MERCHANT_T0_ME,
                    CheckoutType.COURIER_PARCEL_TO_ME,
                    CheckoutType.COURIER_PARCEL_TO_PERSON,
                    CheckoutType.SERVICE_TAXI,
                    null -> Disabled(Reason.ORDER_TYPE)
                    // Wallet checkouts hide cash instead of showing it as disabled
                    CheckoutType.WALLET_TOP_UP, CheckoutType.WALLET_SUBSCRIPTION -> Hidden
                }
            }
            CashAvailabilityStatus.UNAVAILABLE_DUE_CART_CAP -> Disabled(Reason.CART_CAP)
            CashAvailabilityStatus.UNAVAILABLE_TEMPORARILY_DISABLED -> Hidden
            CashAvailabilityStatus.UNAVAILABLE_DUE_FAILED_PREPAYMENT -> Hidden
            CashAvailabilityStatus.UNAVAILABLE_WHEN_TAXI_ORDER_IS_STARTED -> Hidden
        }
    }
}
