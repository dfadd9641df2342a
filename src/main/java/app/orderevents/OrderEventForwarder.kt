package app.orderevents

import app.autosave.SupportTopic
import coordinator.Coordinator
import order.OrderProgressInfo
import app.orders.di.OrderHistoryModule.OrderHistoryAction
import app.orders.listener.SettingsDialogView

/**
 * Adapts settings-dialog callbacks into coordinator actions; each callback forwards its argument
 * unchanged as exactly one action.
 */
internal class OrderEventForwarder(
    private val coordinator: Coordinator,
) : SettingsDialogView.SettingsDialogListener {
    override fun onSelect(orderProgressInfo: OrderProgressInfo) {
        coordinator.handle(OrderHistoryAction.ShowProgressAction(orderProgressInfo))
    }

    override fun onDone(banner: SupportTopic?) {
        coordinator.handle(OrderHistoryAction.ShowBannerAction(banner))
    }

    /**
     * The parameter is passed on as an order id and becomes a reorder action, not a name change.
     */
    override fun onNameChanged(orderId: String) {
        coordinator.handle(OrderHistoryAction.ReorderAction(orderId))
    }

    /**
     * The text is treated as a phone number and starts a call action; no validation happens here.
     */
    override fun onTextChanged(phoneNumber: String) {
        coordinator.handle(OrderHistoryAction.CallPhoneAction(phoneNumber))
    }
}
