/*
 * Maps Tabby availability and wallet selection to a Tabby state for regular merchant delivery
 * checkouts. The branches are checked top to bottom, so their order decides the result.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment.tabby.creator

import com.ixbevex.coreentity.entity.payment.TabbyAvailability
import com.ixbevex.paymentmethods.entity.TabbyState
import com.ixbevex.paymentmethods.presentation.selectpayment.tabby.TabbyStateCreator

/**
 * Tabby state creator for regular merchant delivery checkouts.
 */
class DeliveryOrderTabbyStateCreator : TabbyStateCreator {

    override fun create(
        availability: TabbyAvailability,
        isWalletSelected: Boolean,
    ): TabbyState {
        return when {
            // A merchant restriction still shows Tabby, but disabled and with a reason, whatever
            // the wallet selection.
            availability == TabbyAvailability.UNAVAILABLE_MERCHANT_RESTRICTION -> {
                TabbyState.Available(
                    isEnabled = false,
                    reason = TabbyState.Reason.TABBY_NOT_ALLOWED_FOR_THIS_MERCHANT,
                )
            }

            // Must come before the plain AVAILABLE branch, which would otherwise match first; for
            // example, AVAILABLE with the wallet selected yields enabled with the single-payment
            // reason.
            availability == TabbyAvailability.AVAILABLE && isWalletSelected -> {
                TabbyState.Available(
                    isEnabled = true,
                    reason = TabbyState.Reason.TABBY_SHOULD_USES_AS_SINGLE_PAYMENT,
                )
            }

            availability == TabbyAvailability.AVAILABLE -> {
                TabbyState.Available(
                    isEnabled = true,
                    reason = null,
                )
            }

            else -> {
                TabbyState.Hidden
            }
        }
    }
}
