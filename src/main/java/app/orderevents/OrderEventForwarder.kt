/*
 * Forwards settings dialog callbacks to the feature coordinator, each one wrapped in its own
 * OrderHistoryAction: a selection shows progress, done shows a banner that may be null, a name
 * change triggers a reorder and a text change starts a phone call.
 */
package app.orderevents

import app.autosave.SupportTopic
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.order5.OrderKind3
import app.orders.di.OrderHistoryModule.OrderHistoryAction
import app.orders.listener.SettingsDialogView

internal class OrderEventForwarder(
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : SettingsDialogView.SettingsDialogListener {
    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.execute(OrderHistoryAction.ShowProgressAction(orderProgressInfo))
    }

    override fun onDone(banner: SupportTopic?) {
        coordinator.execute(OrderHistoryAction.ShowBannerAction(banner))
    }

    /**
     * The string passed here is used as an order id for the reorder, whatever the callback's name
     * suggests.
     */
    override fun onNameChanged(orderId: String) {
        coordinator.execute(OrderHistoryAction.ReorderAction(orderId))
    }

    /**
     * The changed text goes to the call action unchanged, with no check that it is a valid number.
     */
    override fun onTextChanged(phoneNumber: String) {
        coordinator.execute(OrderHistoryAction.CallPhoneAction(phoneNumber))
    }
}
