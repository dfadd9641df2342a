/*
 * Holds one digital checkout's product, merchant, price and payment choice; Serializable so
 * Bundles can store it.
 */
package app.checkout.model

import app.checkout.model2.PaymentMethod
import java.io.Serializable
import java.math.BigDecimal

data class DigitalCheckoutPayload(
    val productId: String,
    val merchantId: String,
    val price: BigDecimal,
    val isWalletSelected: Boolean,
    val selectedPaymentMethod: PaymentMethod?
) : Serializable
