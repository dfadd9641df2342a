/*
 * Packs what a wallet payment needs, including its display state, order target and optional
 * amount, into one Serializable value.
 */
package payment.checkout.state

import app.checkout.model2.PaymentMethod2
import java.io.Serializable
import java.math.BigDecimal

class WalletPayParams(
    val title: String,
    val walletDisplayParams: WalletDisplayParams,
    val isWalletEnabled: Boolean,
    val walletType: PaymentMethod2?,
    val orderParams: OrderParams,
    val totalAmount: BigDecimal?,
) : Serializable
