/*
 * Turns dialog listener callbacks into CheckoutAction events executed on the shared
 * FeatureCoordinator. It holds no state of its own, so each callback issues exactly one action
 * right away and passes its argument through unchanged.
 */
package app.order.progress

import app.autosave.SupportTopic
import app.checkout.CourierCheckoutEntry.CheckoutAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView

/**
 * Adapts [SettingsDialogView.SettingsDialogListener] outputs to coordinator events.
 */
internal class OrderFlowEventDispatcher(
    private val coordinator: FeatureCoordinator<CheckoutAction>,
) : SettingsDialogView.SettingsDialogListener {

    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.execute(CheckoutAction.OrderProgressAction(orderProgressInfo))
    }

    /**
     * A null topic is passed through as is, so PayloadAction must accept a missing topic.
     */
    override fun onDone(topic: SupportTopic?) {
        coordinator.execute(CheckoutAction.PayloadAction(topic))
    }

    /**
     * The argument is an order id despite the callback's name, and it is forwarded as a
     * ViewOrderAction.
     */
    override fun onNameChanged(orderId: String) {
        coordinator.execute(CheckoutAction.ViewOrderAction(orderId))
    }

    /**
     * The text received here is treated as a phone number and forwarded without validation.
     */
    override fun onTextChanged(phoneNumber: String) {
        coordinator.execute(CheckoutAction.ChangePhoneNumberAction(phoneNumber))
    }
}
