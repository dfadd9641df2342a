/*
 * Resolves the wallet's applicability, warning and visibility from WalletInputParams: resolve
 * delegates to resolveMessage, resolveApplicability and the injected visibility calculator and
 * combines their results. Applicability follows the same rule as the basic resolver: an Available
 * wallet with a combinable method and a positive balance. Warnings come only from an infoSection
 * or from cases where hasPmToCombineWithFlag is true.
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
 * [WalletStateResolver] with the same applicability rule as [BasicWalletStatusProvider],
 * but without a warning for a missing payment method to combine with the wallet.
 */
class LegacyWalletStatusProvider(
    private val visibilityCalculator: WalletVisibilityCalculator,
    private val walletApplicabilityStateFactory: WalletApplicabilityStateFactory
) : WalletStateResolver {

    override fun resolve(params: WalletInputParams) = WalletOutputParams(
        resolveMessage(params),
        resolveApplicability(params),
        visibilityCalculator.calculateVisibility(params)
    )

    fun resolveApplicability(params: WalletInputParams) : WalletApplicabilityState {
        // There is no else branch, so each WalletInfo subtype is listed. Only Available can yield
        // Applicable, and only when both flags hold.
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
            // The first match wins, so an infoSection suppresses every reason warning. When
            // hasPmToCombineWithFlag is false, no reason branch matches and the result is
            // NoWarning, even with a non-positive balance.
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
                else -> WalletWarningState.NoWarning
            }
        }
    }
}
