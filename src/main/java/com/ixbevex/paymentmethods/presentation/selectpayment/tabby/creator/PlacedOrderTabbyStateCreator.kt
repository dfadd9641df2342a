/*
 * Maps Tabby availability and wallet selection to a Tabby state for an already placed order, using
 * the same branch order and results as the delivery creator.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment.tabby.creator

import com.ixbevex.coreentity.entity.payment.TabbyAvailability
import com.ixbevex.paymentmethods.entity.TabbyState
import com.ixbevex.paymentmethods.presentation.selectpayment.tabby.TabbyStateCreator

/**
 * Tabby state creator for an already placed order.
 */
class PlacedOrderTabbyStateCreator : TabbyStateCreator {

    override fun create(
        availability: TabbyAvailability,
        isWalletSelected: Boolean,
    ): TabbyState {
        return when {
            availability == TabbyAvailability.UNAVAILABLE_MERCHANT_RESTRICTION -> {
                TabbyState.Available(
                    isEnabled = false,
                    reason = TabbyState.Reason.TABBY_NOT_ALLOWED_FOR_THIS_MERCHANT,
                )
            }

            // Checked before the plain AVAILABLE case, so a selected wallet adds the
            // single-payment reason while Tabby stays enabled.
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
                // Reached for any availability other than AVAILABLE or a merchant restriction,
                // such as UNAVAILABLE.
                TabbyState.Hidden
            }
        }
    }
}
