/*
 * Holds one order row for the payment-method list: display strings, icon, selection and visibility
 * flags.
 */
package app.paynow5

import android.graphics.drawable.Drawable

data class PayNowItem(
    val orderId: String,
    val orderInfo: String,
    val orderCost: String,
    val paymentIcon: Drawable?,
    val paymentTitle: CharSequence,
    val isSelected: Boolean,
    val isShowPaymentMethod: Boolean,
    val isShowReceipt: Boolean,
)
