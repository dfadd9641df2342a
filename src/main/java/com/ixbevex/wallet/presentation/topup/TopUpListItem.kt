/*
 * Defines the row kinds of the top-up list as a closed set: a balance card, a warning info
 * section, and a selectable top-up bundle. The bundle row keeps its price data in a nested class,
 * apart from its id and selection flag, so copy can change the flag alone.
 */
package com.ixbevex.wallet.presentation.topup

import com.ixbevex.coreentity.entity.payment.InfoSection
import com.ixbevex.coreentity.entity.wallet.Balance
import java.math.BigDecimal

internal sealed interface TopUpListItem {

    data class BalanceCard(val balance: Balance) : TopUpListItem

    data class WarningInfo(val infoSection: InfoSection) : TopUpListItem

    data class TopUp(
        val id: String,
        val isSelected: Boolean,
        val data: Data
    ) : TopUpListItem {
        data class Data(
            val coinsAmount: BigDecimal,
            val actualCost: BigDecimal,
            val costWithoutDiscount: BigDecimal?,
            val marketingMessage: String?
        )
    }
}
