/*
 * Models top-up list rows: a card holding a balance, and selectable offers with id, coin amount,
 * actual cost and optional undiscounted cost and message.
 */
package com.ixbevex.wallet.presentation.topup

import com.ixbevex.coreentity.entity.wallet.Balance
import java.math.BigDecimal

sealed interface TopUpItem {
    data class BalanceCard(val balance: Balance) : TopUpItem

    data class TopUp(
        val id: String,
        val isSelected: Boolean,
        val data: Data
    ) : TopUpItem {
        data class Data(
            val coinsAmount: BigDecimal,
            val actualCost: BigDecimal,
            val costWithoutDiscount: BigDecimal?,
            val marketingMessage: String?
        )
    }
}
