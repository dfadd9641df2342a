/*
 * Works out wallet applicability, a warning and visibility for payment selection, with
 * applicability based on how much of the cost the wallet covers. resolve runs resolveMessage,
 * resolveApplicability and the injected visibility calculator on the same params and wraps the
 * three results in WalletOutputParams. Applicability reads walletCostCoverage from an Available
 * wallet. The message logic adds warnings for the case where no payment method can be combined
 * with the wallet.
 */
package app.payment.wallet

import app.checkout.model2.RefundType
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
 * [WalletStateResolver] whose applicability depends on how much of the cost the wallet covers,
 * and which also warns when no payment method can be combined with the wallet.
 */
class FullWalletStatusProvider(
    private val visibilityCalculator: WalletVisibilityCalculator,
    private val walletApplicabilityStateFactory: WalletApplicabilityStateFactory
) : WalletStateResolver {

    override fun resolve(params: WalletInputParams) = WalletOutputParams(
        resolveMessage(params),
        resolveApplicability(params),
        visibilityCalculator.calculateVisibility(params)
    )

    fun resolveApplicability(params: WalletInputParams) : WalletApplicabilityState {
        // Balance is not consulted here. Only the coverage type, pay-later availability and
        // hasPmToCombineWith decide, and every variant other than Available is NotApplicable.
        val isApplicable = when (params.walletInfo) {
            is WalletInfo.Available -> when ((params.walletInfo as WalletInfo.Available).walletCostCoverage) {
                // FULL coverage qualifies through either pay later or a combinable method, whereas
                // PARTIAL accepts only hasPmToCombineWith.
                RefundType.FULL -> params.isPayLaterAvailable || params.hasPmToCombineWith
                RefundType.PARTIAL -> params.hasPmToCombineWith
            }
            is WalletInfo.UnavailableDueOrderType,
            is WalletInfo.UnavailableInsufficientFunds,
            is WalletInfo.NotApplicable -> false
        }
        return if (isApplicable) WalletApplicabilityState.Applicable else WalletApplicabilityState.NotApplicable

    }

    fun resolveMessage(params: WalletInputParams) : WalletWarningState {
        with(params) {
            // Order matters: infoSection wins first, then the branches where the flag is true,
            // then those where it is false.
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
                // A missing combinable method also warns under partial coverage even with a
                // positive balance. A false flag, partial coverage, a positive balance and an
                // available wallet give WALLET_NOT_ENOUGH_NO_PM; the same inputs with an
                // unavailable wallet give WALLET_NOT_ALLOWED_NO_PM_WALLET_SWITCH_OFF.
                !hasPmToCombineWithFlag
                        && (isPartialCoverage || !isWalletBalancePositive)
                        && isWalletAvailable -> WalletWarningState.ReasonWarning(WarningReason.WALLET_NOT_ENOUGH_NO_PM)
                !hasPmToCombineWithFlag
                        && (isPartialCoverage || !isWalletBalancePositive)
                        && !isWalletAvailable -> WalletWarningState.ReasonWarning(WarningReason.WALLET_NOT_ALLOWED_NO_PM_WALLET_SWITCH_OFF)
                else -> WalletWarningState.NoWarning
            }
        }
    }
}
