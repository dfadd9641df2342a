/*
 * Turns the settings dialog listener callbacks into delivery actions and hands each one straight
 * to the shared coordinator, so the forwarder keeps no state and the actions arrive in the order
 * the dialog fires them.
 */
package app.order.progress4

import app.autosave.SupportTopic
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.di9.DeliveryFeatureModule
import app.di9.ActionHandled
import app.di9.OrderDetails
import app.di9.DeliveryFeatureModule.DeliveryAction.OrderProgress
import app.di9.DeliveryFeatureModule.DeliveryAction.PhoneNumberEntered
import app.orders.listener.SettingsDialogView
import app.order5.OrderKind3

/**
 * 入口 listener 只负责把用户/系统动作翻译成 [DeliveryFeatureModule.DeliveryAction] 并递给协调器。
 * 每个 override 只 1 行: 构造 action + `coordinator.inject`。
 */
class OrderEventForwarder(
    private val coordinator: FeatureCoordinator<DeliveryFeatureModule.DeliveryAction>,
) : SettingsDialogView.SettingsDialogListener {

    /**
     * The chosen OrderKind3 is wrapped unchanged as an OrderProgress action.
     */
    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.execute(OrderProgress(orderProgressInfo))
    }

    /**
     * A null support topic is passed through to ActionHandled as is.
     */
    override fun onDone(supportTopic: SupportTopic?) {
        coordinator.execute(ActionHandled(supportTopic))
    }

    /**
     * The string given to onNameChanged is sent as an OrderDetails action.
     */
    override fun onNameChanged(orderId: String) {
        coordinator.execute(OrderDetails(orderId))
    }

    override fun onTextChanged(phoneNumber: String) {
        coordinator.execute(PhoneNumberEntered(phoneNumber))
    }
}
