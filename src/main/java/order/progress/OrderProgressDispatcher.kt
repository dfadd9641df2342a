/*
 * Turns settings-dialog listener callbacks into AddMemberAction values and passes each one
 * straight to the FeatureCoordinator. It keeps no state of its own, so the coordinator decides
 * what each action does.
 */
package order.progress

import app.autosave.SupportTopic
import app.conversation.injection.AddMemberScreens.AddMemberAction
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView

class OrderProgressDispatcher(
    private val coordinator: FeatureCoordinator<FeatureAction>
) : SettingsDialogView.SettingsDialogListener {

    override fun onSelect(orderProgressInfo: OrderKind3) {
        coordinator.execute(AddMemberAction.ProgressUpdate(orderProgressInfo))
    }

    /**
     * A null supportTopic is passed on unchanged inside OrderSubmit.
     */
    override fun onDone(supportTopic: SupportTopic?) {
        coordinator.execute(AddMemberAction.OrderSubmit(supportTopic))
    }

    override fun onNameChanged(orderId: String) {
        coordinator.execute(AddMemberAction.OrderSelected(orderId))
    }

    override fun onTextChanged(phoneNumber: String) {
        coordinator.execute(AddMemberAction.InvitePhone(phoneNumber))
    }
}
