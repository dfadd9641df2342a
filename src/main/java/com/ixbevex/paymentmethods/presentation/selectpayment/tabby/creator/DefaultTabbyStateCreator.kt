package com.ixbevex.paymentmethods.presentation.selectpayment.tabby.creator

import com.ixbevex.coreentity.entity.payment.TabbyAvailability
import com.ixbevex.paymentmethods.entity.TabbyState
import com.ixbevex.paymentmethods.presentation.selectpayment.tabby.TabbyStateCreator

/**
 * Default Tabby state creator.
 *
 * Used for courier and taxi checkout types.
 * Always returns [TabbyState.Hidden], hiding the Tabby payment option.
 */
class DefaultTabbyStateCreator : TabbyStateCreator {

    /**
     * Ignores both arguments.
     */
    override fun create(
        availability: TabbyAvailability,
        isWalletSelected: Boolean,
    ): TabbyState = TabbyState.Hidden
}
