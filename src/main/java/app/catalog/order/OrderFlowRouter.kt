/*
 * Turns each settings dialog callback into one PayNowFeatures action sent to the coordinator. A
 * selection opens the order, done opens the promo with the topic, a name change opens payment
 * failed for that order id, and a text change opens the dialer.
 */
package app.catalog.order

import app.autosave.SupportTopic
import app.component7.PayNowFeatures
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView

class OrderFlowRouter(
    private val coordinator: FeatureCoordinator<ProductListView>
) : SettingsDialogView.SettingsDialogListener {

    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.act(PayNowFeatures.FeatureAction.OpenOrder(orderProgressInfo))
    }

    override fun onDone(topic: SupportTopic?) {
        coordinator.act(PayNowFeatures.FeatureAction.OpenPromo(topic))
    }

    override fun onNameChanged(orderId: String) {
        coordinator.act(PayNowFeatures.FeatureAction.OpenPaymentFailed(orderId))
    }

    override fun onTextChanged(phoneNumber: String) {
        coordinator.act(PayNowFeatures.FeatureAction.OpenPhoneDialer(phoneNumber))
    }
}
