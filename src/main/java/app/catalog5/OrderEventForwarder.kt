/*
 * Turns each settings-dialog listener callback into the matching DirectLinkFeature action and runs
 * it on the coordinator. Values pass through unchanged.
 */
package app.catalog5

import app.autosave.SupportTopic
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.di10.DirectLinkFeature
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView

internal class OrderEventForwarder(
    private val coordinator: FeatureCoordinator<FeatureAction>
) : SettingsDialogView.SettingsDialogListener {

    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.execute(DirectLinkFeature.Action.OrderProgress(orderProgressInfo))
    }

    override fun onDone(supportTopic: SupportTopic?) {
        // A null support topic is passed on as null.
        coordinator.execute(DirectLinkFeature.Action.Done(supportTopic))
    }

    /**
     * The value from this callback is sent as an order id change.
     */
    override fun onNameChanged(orderId: String) {
        coordinator.execute(DirectLinkFeature.Action.OrderIdChanged(orderId))
    }

    /**
     * Text changes are sent as phone number updates.
     */
    override fun onTextChanged(phoneNumber: String) {
        coordinator.execute(DirectLinkFeature.Action.PhoneChanged(phoneNumber))
    }
}
