/*
 * Turns the settings dialog's listener callbacks into product-details events and sends each one to
 * the feature coordinator. Each callback maps to exactly one event and passes its argument through
 * unchanged, including a null SupportTopic.
 */
package app.cart.view

import app.autosave.SupportTopic
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.inject4.ProductDetailsModule.ProductDetailsEvent
import app.orders.listener.SettingsDialogView.SettingsDialogListener
import app.order5.OrderKind3

internal class OrderEventBridge(
    private val coordinator: FeatureCoordinator<FeatureAction>
) : SettingsDialogListener {
    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.execute(ProductDetailsEvent.ShowOrderProgress(orderProgressInfo))
    }

    override fun onDone(feature: SupportTopic?) {
        coordinator.execute(ProductDetailsEvent.ShowFeature(feature))
    }

    /**
     * The string is used as an order id, and that order is opened.
     */
    override fun onNameChanged(orderId: String) {
        coordinator.execute(ProductDetailsEvent.OpenOrder(orderId))
    }

    /**
     * The text is passed on as a phone number for calling the merchant.
     */
    override fun onTextChanged(phoneNumber: String) {
        coordinator.execute(ProductDetailsEvent.CallMerchant(phoneNumber))
    }
}
