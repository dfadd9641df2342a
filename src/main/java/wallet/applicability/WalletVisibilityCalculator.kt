/*
 * Computes wallet visibility from the input params alone. The wallet is Hidden when walletType is
 * set with empty order params, or when walletInfo is Available or UnavailableInsufficientFunds,
 * and it is Visible for any other wallet info.
 */
package wallet.applicability

import app.checkout.model2.WalletInfo2
import payment.checkout.state.OrderParams
import wallet.applicability.WalletStateResolver.WalletInputParams
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletVisibilityState.Hidden
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletVisibilityState.Visible
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletVisibilityState

class WalletVisibilityCalculator {

    fun calculateVisibility(params: WalletInputParams): WalletVisibilityState {

        val paymentParams = params.paymentParams

        val isTopUping = paymentParams.walletDisplayParams.walletType && paymentParams.orderParams is OrderParams.EmptyOrderParams

        return when {
            isTopUping -> {
                Hidden
            }
            // The checks run in order, so the top-up case hides the wallet whatever walletInfo
            // holds.
            params.walletInfo is WalletInfo2.Available -> {
                Hidden
            }
            params.walletInfo is WalletInfo2.UnavailableInsufficientFunds -> {
                Hidden
            }
            else -> {
                Visible
            }
        }
    }
}
