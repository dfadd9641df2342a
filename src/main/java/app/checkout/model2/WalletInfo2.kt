/*
 * Models wallet state as a closed set of four cases, each carrying a balance and an optional info
 * section. Only Available adds walletCostCoverage. Because the interface is sealed, a when over
 * WalletInfo2 can be exhaustive without an else branch.
 */
package app.checkout.model2

import com.ixbevex.coreentity.entity.payment.InfoSection
import java.math.BigDecimal

sealed interface WalletInfo2 {

    val walletBalance: BigDecimal
    val infoSection: InfoSection?

    data class Available(
        override val walletBalance: BigDecimal,
        override val infoSection: InfoSection?,
        val walletCostCoverage: RefundType
    ) : WalletInfo2

    data class UnavailableInsufficientFunds(
        override val walletBalance: BigDecimal,
        override val infoSection: InfoSection?
    ) : WalletInfo2

    data class NotApplicable(
        override val walletBalance: BigDecimal,
        override val infoSection: InfoSection?
    ) : WalletInfo2

    data class UnavailableDueOrderType(
        override val walletBalance: BigDecimal,
        override val infoSection: InfoSection?
    ) : WalletInfo2
}
