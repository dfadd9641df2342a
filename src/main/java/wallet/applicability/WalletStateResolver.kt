/*
 * Declares the contract shared by the wallet resolvers: resolve turns one WalletInputParams into
 * the warning, applicability and visibility states for the wallet payment option.
 */
package wallet.applicability

import app.checkout.model2.RefundType
import app.checkout.model2.WalletInfo2
import app.checkout.model2.WalletInfo2.Available
import app.util3.DecimalUtils
import java.math.BigDecimal
import payment.checkout.state.WalletPayParams
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletApplicabilityState
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletVisibilityState

interface WalletStateResolver {

    fun resolve(params: WalletInputParams): WalletOutputParams

    data class WalletOutputParams(
        val warningState: WalletWarningState,
        val applicabilityState: WalletApplicabilityState,
        val visibilityState: WalletVisibilityState,
    )

    data class WalletInputParams(
        val hasPmToCombineWith: Boolean,
        val isPayLaterAvailable: Boolean,
        val isCashDisabledDueToCartCap: Boolean,
        val isWalletAvailable: Boolean,
        val isCashAvailableOnSystemLevel: Boolean,
        val walletInfo: WalletInfo2,
        val paymentParams: WalletPayParams,
    ) {
        /**
         * Partial coverage can be true only when walletInfo is Available, and any other
         * WalletInfo2 gives false.
         */
        val isPartialCoverage: Boolean = (walletInfo as? Available)?.walletCostCoverage == RefundType.PARTIAL
        val hasPmToCombineWithFlag: Boolean = hasPmToCombineWith
        /**
         * Both balance flags are computed at construction from walletInfo.walletBalance, so a copy
         * with a different walletInfo computes them again.
         */
        val isWalletBalancePositive: Boolean = DecimalUtils.isGreaterThan(walletInfo.walletBalance, BigDecimal.ZERO)
        val isWalletBalanceValid: Boolean = DecimalUtils.isValidAmount(walletInfo.walletBalance)
    }
}
