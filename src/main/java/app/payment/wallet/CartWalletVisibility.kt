/*
 * Builds a WalletOutputParams from three independent parts: a warning from resolveState,
 * applicability from resolveApplicability and visibility from the injected
 * WalletVisibilityCalculator. Both helpers read only params, so the order in which resolve calls
 * them does not matter. The warning comes from an ordered when in which the first true branch
 * wins, so moving a branch changes the results.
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

class CartWalletVisibility(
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
        // Any one false input gives NotApplicable; the Available check is a type test on
        // walletInfo, not a read of isWalletAvailable.
        val isApplicable =
            params.walletInfo is WalletInfo2.Available && params.hasPmToCombineWithFlag && params.isWalletBalancePositive
        return when {
            isApplicable -> WalletApplicabilityState.Applicable
            else -> WalletApplicabilityState.NotApplicable
        }
    }

    fun resolveState(params: WalletInputParams): WalletWarningState {
        return when {
            // An info section beats every reason warning.
            params.walletInfo.infoSection != null -> WalletWarningState.InfoWarning(params.walletInfo.infoSection!!)

            // With a combinable method, a positive balance without partial coverage matches none
            // of the three branches here and ends in NoWarning.
            params.hasPmToCombineWithFlag && (params.isWalletBalancePositive && params.isPartialCoverage) -> WalletWarningState.ReasonWarning(
                WalletWarningState.WarningReason.WALLET_PARTIAL_COVERAGE
            )

            params.hasPmToCombineWithFlag && (!params.isWalletBalancePositive && params.isWalletAvailable) -> WalletWarningState.ReasonWarning(
                WalletWarningState.WarningReason.WALLET_NOT_ENOUGH_PM_PRESENT
            )

            params.hasPmToCombineWithFlag && (!params.isWalletBalancePositive && !params.isWalletAvailable) -> WalletWarningState.ReasonWarning(
                WalletWarningState.WarningReason.WALLET_BALANCE_SHOULD_BE_POSITIVE
            )

            // This pair covers both wallet states when cash is disabled by the cart cap, so any
            // later branch without a combinable method sees that cap off.
            !params.hasPmToCombineWithFlag && params.isCashDisabledDueToCartCap && params.isWalletAvailable -> WalletWarningState.ReasonWarning(
                WalletWarningState.WarningReason.WALLET_ALLOWED_NO_PM_CART_CAP
            )

            !params.hasPmToCombineWithFlag && params.isCashDisabledDueToCartCap && !params.isWalletAvailable -> WalletWarningState.ReasonWarning(
                WalletWarningState.WarningReason.WALLET_NOT_ALLOWED_NO_PM_DELIVERY
            )

            // Hence the two branches below fire only when cash is disabled for a reason other than
            // the cart cap and the balance is valid.
            !params.hasPmToCombineWithFlag && !params.isCashDisabled -> WalletWarningState.NoWarning

            !params.hasPmToCombineWithFlag && params.isWalletBalanceValid && params.isWalletAvailable -> WalletWarningState.ReasonWarning(
                WalletWarningState.WarningReason.WALLET_NOT_ENOUGH_NO_PM
            )

            !params.hasPmToCombineWithFlag && params.isWalletBalanceValid && !params.isWalletAvailable -> WalletWarningState.ReasonWarning(
                WalletWarningState.WarningReason.WALLET_NOT_ALLOWED_NO_PM_WALLET_SWITCH_OFF
            )

            else -> WalletWarningState.NoWarning
        }
    }
}
