/*
 * Maps each CurrentOrdersView event onto exactly one call of the pay now callback, passing the
 * argument through unchanged; the adapter keeps no state of its own.
 */
package paynow

import app.daltetia.theme.OrderType
import app.detail.PayNowAction
import app.detail.PayNowContext
import app.di.modules.RateOrderView
import currentorders.CurrentOrdersView

/**
 * Forwards the current orders events to the pay now UI callback.
 */
internal class PayNowCallbackAdapter(
    private val payNowUiCallback: RateOrderView
) : CurrentOrdersView {
    /**
     * show ends loading on the callback, and hide below starts it.
     */
    override fun show() {
        payNowUiCallback.hideLoading()
    }
    override fun hide() {
        payNowUiCallback.showLoading()
    }
    override fun showItems(context: PayNowContext) {
        payNowUiCallback.showOrder(context)
    }
    override fun showSubtitle(taskId: String) {
        payNowUiCallback.showError(taskId)
    }
    override fun showState(orderType: OrderType) {
        payNowUiCallback.showProduct(orderType)
    }
    override fun showBadge(actionButton: PayNowAction) {
        // Each action kind picks its own callback: Renew, Pay and Resolve pass their context on,
        // while Dismiss passes nothing.
        when (actionButton) {
            is PayNowAction.Renew -> payNowUiCallback.setOnReviewListener(actionButton.context)
            is PayNowAction.Pay -> payNowUiCallback.setOnRateListener(actionButton.context)
            is PayNowAction.Resolve -> payNowUiCallback.showRating(actionButton.context)
            is PayNowAction.Dismiss -> payNowUiCallback.dismiss()
        }
    }
    override fun showMessage(orderId: String) {
        payNowUiCallback.showMessage(orderId)
    }
}
