/*
 * Turns settings dialog callbacks into navigation: each callback wraps its argument in a group
 * details action and hands it to the shared coordinator, which performs it. No state is kept, so
 * the callbacks may arrive in any order.
 */
package app.order.progress2

import app.autosave.SupportTopic
import app.conversation.injection.GroupDetailsScreens
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogListener

class OrderProgressDispatcher(
    private val coordinator: FeatureCoordinator<FeatureAction>
) : SettingsDialogListener {
    override fun onNameChanged(orderId: String) {
        coordinator.execute(GroupDetailsScreens.GroupDetailsAction.OrderShow(orderId))
    }

    /**
     * The phone number is passed on unchanged as a phone call action.
     */
    override fun onTextChanged(phoneNumber: String) {
        coordinator.execute(GroupDetailsScreens.GroupDetailsAction.PhoneCall(phoneNumber))
    }

    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.execute(GroupDetailsScreens.GroupDetailsAction.ProgressShow(orderProgressInfo))
    }

    override fun onDone(value: SupportTopic?) {
        coordinator.execute(GroupDetailsScreens.GroupDetailsAction.OrderAction(value))
    }
}
