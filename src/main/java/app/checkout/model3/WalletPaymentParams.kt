/*
 * Bundles what a wallet payment needs: title, display flags, an order reference, and an optional
 * amount and payment method; enabled defaults to true.
 */
package app.checkout.model3

import com.ixbevex.coreentity.entity.payment.PaymentMethod
import java.io.Serializable
import java.math.BigDecimal

internal class WalletPaymentParams(
    val title: String,
    val walletDisplayParams: WalletDisplayParams,
    val enabled: Boolean = true,
    val walletExtras: PaymentMethod? = null,
    val orderParams: OrderParams,
    val amount: BigDecimal? = null,
) : Serializable
