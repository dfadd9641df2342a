/*
 * A module-internal Parcelable pair of an optional payment method and a wallet-payment flag.
 */
package app.checkout.model

import android.os.Parcelable
import app.checkout.model2.PaymentMethod
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class DigitalCheckoutPaymentType(
    val paymentMethod: PaymentMethod?,
    val useWalletPayment: Boolean
) : Parcelable
