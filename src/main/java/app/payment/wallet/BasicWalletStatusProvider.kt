/*
 * Decides, from one WalletInputParams, whether the wallet can be applied and which warning to
 * show, and bundles both with a visibility from the injected WalletVisibilityCalculator. resolve
 * calls resolveMessage, resolveApplicability and the calculator on the same params, and none of
 * them uses another's result. Applicability needs an Available wallet plus a combinable payment
 * method and a positive balance, while the message checks run in a fixed priority order.
 */
package app.payment.wallet

import com.ixbevex.coreentity.entity.wallet.WalletInfo
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletApplicabilityState
import wallet.applicability.WalletApplicabilityStateFactory
import wallet.applicability.WalletInputParams
import wallet.applicability.WalletOutputParams
import wallet.applicability.WalletStateResolver
import wallet.applicability.WalletVisibilityCalculator
import wallet.applicability.WalletWarningState
import wallet.applicability.WarningReason

/**
 * [WalletStateResolver] that treats an available wallet as applicable only when a payment
 * method can be combined with it and its balance is positive.
 */
class BasicWalletStatusProvider(
    private val visibilityCalculator: WalletVisibilityCalculator,
    private val walletApplicabilityStateFactory: WalletApplicabilityStateFactory
) : WalletStateResolver {

    override fun resolve(params: WalletInputParams) = WalletOutputParams(
        resolveMessage(params),
        resolveApplicability(params),
        visibilityCalculator.calculateVisibility(params)
    )

    fun resolveApplicability(params: WalletInputParams) : WalletApplicabilityState {
        // The when has no else branch, so every WalletInfo subtype must be listed, and each
        // variant other than Available is NotApplicable whatever the flags say.
        val isApplicable = when (params.walletInfo) {
            is WalletInfo.Available -> params.hasPmToCombineWithFlag
                    && params.isWalletBalancePositive
            is WalletInfo.UnavailableDueOrderType,
            is WalletInfo.UnavailableInsufficientFunds,
            is WalletInfo.NotApplicable -> false
        }
        return if (isApplicable) WalletApplicabilityState.Applicable else WalletApplicabilityState.NotApplicable

    }

    fun resolveMessage(params: WalletInputParams) : WalletWarningState {
        with(params) {
            // Branches are tried top to bottom, so an infoSection outranks every reason warning.
            // The middle branches split on balance and isWalletAvailable: a true flag, a
            // non-positive balance and an unavailable wallet give
            // WALLET_BALANCE_SHOULD_BE_POSITIVE.
            return when {
                walletInfo.infoSection != null -> WalletWarningState.InfoWarning(walletInfo.infoSection!!)
                hasPmToCombineWithFlag
                        && isWalletBalancePositive
                        && isPartialCoverage -> WalletWarningState.ReasonWarning(WarningReason.WALLET_PARTIAL_COVERAGE)
                hasPmToCombineWithFlag
                        && !isWalletBalancePositive
                        && isWalletAvailable -> WalletWarningState.ReasonWarning(WarningReason.WALLET_NOT_ENOUGH_PM_PRESENT)
                hasPmToCombineWithFlag
                        && !isWalletBalancePositive
                        && !isWalletAvailable -> WalletWarningState.ReasonWarning(WarningReason.WALLET_BALANCE_SHOULD_BE_POSITIVE)
                // Without a combinable method, only a non-positive balance warns. A false flag
                // with a positive balance falls through to NoWarning, even under partial coverage.
                !hasPmToCombineWithFlag
                        && !isWalletBalancePositive -> WalletWarningState.ReasonWarning(WarningReason.WALLET_NOT_ENOUGH_NO_PM)
                else -> WalletWarningState.NoWarning
            }
        }
    }
}
