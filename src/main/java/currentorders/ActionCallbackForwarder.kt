/*
 * Adapts DetailView events to a CurrentOrdersView under other method names: errors go to
 * showSubtitle, info to showMessage, details to showItems and actions to showBadge.
 */
package currentorders

import app.detail.DetailView
import app.detail.PayNowAction
import app.detail.PayNowContext

/**
 * Forwards every event to [callback] and additionally reports action button events to [onAction].
 */
private class ActionCallbackForwarder(
    private val callback: CurrentOrdersView,
    private val onAction: ((PayNowAction) -> Unit)? = null,
) : DetailView {
    override fun showError(taskId: String) {
        callback.showSubtitle(taskId)
    }

    override fun showInfo(orderId: String) {
        callback.showMessage(orderId)
    }

    override fun showDetails(context: PayNowContext) {
        callback.showItems(context)
    }

    override fun showAction(actionButton: PayNowAction) {
        callback.showBadge(actionButton)
        // Runs after the badge is shown, and when onAction is null the action is only forwarded.
        onAction?.invoke(actionButton)
    }
}
