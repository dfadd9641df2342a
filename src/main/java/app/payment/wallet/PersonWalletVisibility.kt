/*
 * Joins a warning, an applicability value and visibility from the injected calculator into one
 * WalletOutputParams. The warning when is ordered, with an info section checked first and winning
 * over every reason.
 */
package app.payment.wallet

import app.checkout.model2.WalletInfo2
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletApplicabilityState
import wallet.applicability.WalletApplicabilityStateFactory
import wallet.applicability.WalletInputParams
import wallet.applicability.WalletOutputParams
import wallet.applicability.WalletStateResolver
import wallet.applicability.WalletVisibilityCalculator
import wallet.applicability.WalletWarningState

class PersonWalletVisibility(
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

    fun resolveApplicability(params: WalletInputParams): WalletApplicabilityState {
        // Same rule as CartWalletVisibility: the wallet must be Available, a combinable method
        // must be flagged and the balance must be positive.
        val isApplicable =
            params.walletInfo is WalletInfo2.Available && params.hasPmToCombineWithFlag && params.isWalletBalancePositive
        return when {
            isApplicable -> WalletApplicabilityState.Applicable
            else -> WalletApplicabilityState.NotApplicable
        }
    }

    fun resolveState(params: WalletInputParams): WalletWarningState {
        return when {
            params.walletInfo.infoSection != null -> WalletWarningState.InfoWarning(params.walletInfo.infoSection!!)

            // Unlike the cart and full variants, a positive balance with a combinable method
            // always gives partial coverage, whatever isPartialCoverage holds.
            params.hasPmToCombineWithFlag && params.isWalletBalancePositive -> WalletWarningState.ReasonWarning(
                WalletWarningState.WarningReason.WALLET_PARTIAL_COVERAGE
            )

            params.hasPmToCombineWithFlag && (!params.isWalletBalancePositive && params.isWalletAvailable) -> WalletWarningState.ReasonWarning(
                WalletWarningState.WarningReason.WALLET_NOT_ENOUGH_PM_PRESENT
            )

            params.hasPmToCombineWithFlag && (!params.isWalletBalancePositive && !params.isWalletAvailable) -> WalletWarningState.ReasonWarning(
                WalletWarningState.WarningReason.WALLET_BALANCE_SHOULD_BE_POSITIVE
            )

            // The three branches above cover every case with a combinable method, so this one is
            // reached only without one, and disabled cash then gives the person-related reason.
            params.isCashDisabled -> WalletWarningState.ReasonWarning(WalletWarningState.WarningReason.WALLET_ALLOWED_NO_PM_PERSON_RELATED)

            else -> WalletWarningState.NoWarning
        }
    }
}
