/*
 * Resolves wallet output for a case where the wallet never applies: the warning is always
 * NoWarning and applicability always NotApplicable. Only visibility comes from the injected
 * calculator, so params affect nothing else.
 */
package app.payment.wallet

import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletApplicabilityState
import wallet.applicability.WalletInputParams
import wallet.applicability.WalletOutputParams
import wallet.applicability.WalletStateResolver
import wallet.applicability.WalletVisibilityCalculator
import wallet.applicability.WalletWarningState

class PlainPaymentVisibility(private val visibilityCalculator: WalletVisibilityCalculator) :
    WalletStateResolver {

    override fun resolve(params: WalletInputParams): WalletOutputParams {
        return WalletOutputParams(
            state = WalletWarningState.NoWarning,
            walletApplicabilityState = WalletApplicabilityState.NotApplicable,
            walletVisibilityState = visibilityCalculator.calculateVisibility(params)
        )
    }

}
