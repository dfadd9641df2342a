package com.ixbevex.paymentmethods.presentation.selectpayment.tabby.creator

import com.ixbevex.coreentity.entity.payment.TabbyAvailability
import com.ixbevex.paymentmethods.entity.TabbyState
import com.ixbevex.paymentmethods.presentation.selectpayment.tabby.TabbyStateCreator

/**
 * Tabby state creator for wallet subscription and wallet top-up checkouts.
 *
 * A merchant restriction hides Tabby the same way as plain unavailability.
 */
class FinancialProductsTabbyStateCreator : TabbyStateCreator {

    override fun create(
        availability: TabbyAvailability,
        isWalletSelected: Boolean,
    ): TabbyState {
        // Exhaustive over TabbyAvailability, so a new availability value must be handled here
        // before this compiles.
        return when (availability) {
            TabbyAvailability.AVAILABLE -> TabbyState.Available(
                isEnabled = true,
                reason = isWalletSelected.takeIf { it }?.let {
                    TabbyState.Reason.TABBY_SHOULD_USES_AS_SINGLE_PAYMENT
                },
            )

            TabbyAvailability.UNAVAILABLE_MERCHANT_RESTRICTION,
            TabbyAvailability.UNAVAILABLE -> TabbyState.Hidden
        }
    }
}
