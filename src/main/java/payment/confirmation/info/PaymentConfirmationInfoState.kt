/*
 * Holds the immutable input for PaymentConfirmationInfo: preformatted texts, drawable ids for
 * icons, and nullable fields whose null hides their row.
 */
package payment.confirmation.info

import androidx.annotation.DrawableRes

data class PaymentConfirmationInfoState(
    val total: String,
    val vat: String?,
    val paymentMethods: List<PaymentMethod>
) {
    data class PaymentMethod(
        @DrawableRes val iconRes: Int,
        val title: CharSequence,
        val amount: String,
        val poweredBy: PoweredBy?
    ) {
        data class PoweredBy(val text: String, @DrawableRes val iconRes: Int)
    }
}
