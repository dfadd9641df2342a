/*
 * Holds display data for one order row: preformatted text, an optional payment icon, and selection
 * and visibility flags.
 */
package com.ixbevex.paynow.ui.paynoworderslist.delegate

import android.graphics.drawable.Drawable

data class PayNowItem(
    val orderId: String,
    val orderInfo: String,
    val orderCost: String,
    val paymentIcon: Drawable?,
    val paymentTitle: String,
    val isSelected: Boolean,
    val isShowPaymentMethod: Boolean,
    val isShowReceipt: Boolean
)
