/*
 * Joins a warning, an applicability value and visibility from the injected calculator into one
 * WalletOutputParams, like the other WalletStateResolver classes here. Warnings come from an
 * ordered when in which the first match wins and an info section outranks every reason.
 * Applicability depends on how much of the cost the wallet covers, not on the sign of the balance.
 */
package app.payment.wallet

import app.checkout.model2.RefundType
import app.checkout.model2.WalletInfo2
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletApplicabilityState
import wallet.applicability.WalletApplicabilityStateFactory
import wallet.applicability.WalletInputParams
import wallet.applicability.WalletOutputParams
import wallet.applicability.WalletStateResolver
import wallet.applicability.WalletVisibilityCalculator
import wallet.applicability.WalletWarningState

class FullWalletVisibility(
    private val visibilityCalculator: WalletVisibilityCalculator,
    private val walletApplicabilityStateFactory: WalletApplicabilityStateFactory
) : WalletStateResolver {

    override fun resolve(params: WalletInputParams): WalletOutputParams {
        return WalletOutputParams(
            state = resolveState(params),
            walletApplicabilityState = resolveApplicability(params),
            walletVisibilityState = visibilityCalculator.calculateVisibility(params)
        )
    }

    fun resolveState(params: WalletInputParams): WalletWarningState {
        return when {
            params.walletInfo.infoSection != null -> WalletWarningState.InfoWarning(params.walletInfo.infoSection!!)
            // The three cases with a combinable method match those in CartWalletVisibility; a
            // positive balance without partial coverage falls through to NoWarning.
            params.hasPmToCombineWithFlag && (params.isWalletBalancePositive && params.isPartialCoverage) -> WalletWarningState.ReasonWarning(
                WalletWarningState.WarningReason.WALLET_PARTIAL_COVERAGE
            )

            params.hasPmToCombineWithFlag && (!params.isWalletBalancePositive && params.isWalletAvailable) -> WalletWarningState.ReasonWarning(
                WalletWarningState.WarningReason.WALLET_NOT_ENOUGH_PM_PRESENT
            )

            params.hasPmToCombineWithFlag && (!params.isWalletBalancePositive && !params.isWalletAvailable) -> WalletWarningState.ReasonWarning(
                WalletWarningState.WarningReason.WALLET_BALANCE_SHOULD_BE_POSITIVE
            )

            // Without a combinable method, partial coverage or a non-positive balance selects a
            // reason, and wallet availability picks which one; full coverage with a positive
            // balance ends in NoWarning.
            !params.hasPmToCombineWithFlag && (params.isPartialCoverage || !params.isWalletBalancePositive) && params.isWalletAvailable -> WalletWarningState.ReasonWarning(
                WalletWarningState.WarningReason.WALLET_NOT_ENOUGH_NO_PM
            )

            !params.hasPmToCombineWithFlag && (params.isPartialCoverage || !params.isWalletBalancePositive) && !params.isWalletAvailable -> WalletWarningState.ReasonWarning(
                WalletWarningState.WarningReason.WALLET_NOT_ALLOWED_NO_PM_WALLET_SWITCH_OFF
            )

            else -> WalletWarningState.NoWarning

        }
    }

    fun resolveApplicability(params: WalletInputParams): WalletApplicabilityState {
        // FULL coverage alone makes an Available wallet applicable, while PARTIAL also needs
        // hasPmToCombineWith, a different property from the hasPmToCombineWithFlag used by the
        // warnings. Any other walletInfo variant is not applicable.
        val isWalletApplicabilityState = when (params.walletInfo) {
            is WalletInfo2.Available -> when (params.walletInfo.walletCostCoverage) {
                RefundType.FULL -> true
                RefundType.PARTIAL -> params.hasPmToCombineWith
            }

            else -> false
        }
        return isWalletApplicabilityState.let {
            when {
                it -> WalletApplicabilityState.Applicable
                else -> WalletApplicabilityState.NotApplicable
            }
        }
    }

}
