/*
 * Holds the immutable data a pay-now detail view is built from: title texts, optional close and
 * receipt ids, two failure flags, optional payment-method content and the PayNowAction for its
 * button.
 */
package app.detail

import androidx.annotation.DrawableRes

data class PayNowViewState(
    val title: String,
    val subTitle: String,
    val closeInfo: CloseInfo?,
    val isPaymentFailed: Boolean,
    val isPaymentMethodIssues: Boolean,
    val receiptInfo: ReceiptInfo?,
    val paymentMethodInfo: ActionContent?,
    val actionButton: PayNowAction
) {
    data class CloseInfo(val taskId: String)
    data class ReceiptInfo(val orderId: String)
    /**
     * Every ActionContent variant carries a PayNowContext, so callers can read it without checking
     * whether text, an icon or both are shown.
     */
    interface ActionContent {
        val payNowContext: PayNowContext

        data class Text(
            val text: String,
            override val payNowContext: PayNowContext
        ) : ActionContent

        data class Icon(
            @DrawableRes val iconResId: Int,
            override val payNowContext: PayNowContext
        ) : ActionContent

        data class TextWithIcon(
            val text: String,
            @DrawableRes val iconResId: Int,
            override val payNowContext: PayNowContext
        ) : ActionContent
    }
}
