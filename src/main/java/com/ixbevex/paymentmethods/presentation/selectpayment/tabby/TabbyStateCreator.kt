/*
 * Declares the single operation that turns Tabby availability and wallet selection into a Tabby
 * state.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment.tabby

import com.ixbevex.coreentity.entity.payment.TabbyAvailability
import com.ixbevex.paymentmethods.entity.TabbyState

interface TabbyStateCreator {

    fun create(
        availability: TabbyAvailability,
        isWalletSelected: Boolean,
    ): TabbyState
}
