package com.ixbevex.paymentmethods.presentation.selectpayment.tabby.creator

import com.ixbevex.coreentity.entity.payment.TabbyAvailability
import com.ixbevex.paymentmethods.entity.TabbyState
import com.ixbevex.paymentmethods.presentation.selectpayment.tabby.TabbyStateCreator

/**
 * Tabby state creator for simple payment flows.
 *
 * Only checks raw availability — no merchant restrictions, no single-payment constraints.
 */
class VisibleOnlyTabbyStateCreator : TabbyStateCreator {

    /**
     * isWalletSelected has no effect here.
     */
    override fun create(
        availability: TabbyAvailability,
        isWalletSelected: Boolean,
    ): TabbyState {
        return when (availability) {
            TabbyAvailability.AVAILABLE -> {
                TabbyState.VisibleOnly
            }

            else -> {
                // A merchant restriction also ends up here and hides Tabby.
                TabbyState.Hidden
            }
        }
    }
}
