/*
 * Adapts dialog listener callbacks into coordinator actions: each callback wraps its argument in a
 * matching ShoppingCartFactory.FeatureAction and passes it straight to coordinator.execute, with
 * no filtering or state, so events reach the coordinator in the order the dialog fires them.
 */
package app.order.progress3

import app.autosave.SupportTopic
import app.cart.component.ShoppingCartFactory
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView

class OrderEventForwarder(private val coordinator: FeatureCoordinator<ShoppingCartFactory.FeatureAction>) :
    SettingsDialogView.SettingsDialogListener {

    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.execute(ShoppingCartFactory.FeatureAction.OrderProgress(orderProgressInfo))
    }

    /**
     * A null assigneeId is passed through unchanged inside OptionsSelected.
     */
    override fun onDone(assigneeId: SupportTopic?) {
        coordinator.execute(ShoppingCartFactory.FeatureAction.OptionsSelected(assigneeId))
    }

    /**
     * The name-change callback is reported as OrderOpened, carrying the order id.
     */
    override fun onNameChanged(orderId: String) {
        coordinator.execute(ShoppingCartFactory.FeatureAction.OrderOpened(orderId))
    }

    override fun onTextChanged(phoneNumber: String) {
        coordinator.execute(ShoppingCartFactory.FeatureAction.PhoneNumberChanged(phoneNumber))
    }
}
