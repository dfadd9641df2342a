/*
 * Forwards settings dialog callbacks to a feature coordinator, turning each callback into one
 * ScreenAction that opens the payment-failed, call-support, order or support-conversation screen.
 */
package app.catalog2

import app.autosave.SupportTopic
import app.component2.ScreenFactory.ScreenAction
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView

class OrderEventForwarder(

   private val coordinator: FeatureCoordinator<FeatureAction>

) : SettingsDialogView.SettingsDialogListener {

   override fun onNameChanged(orderId: String) {
      coordinator.execute(ScreenAction.OpenPaymentFailed(orderId))
   }

   override fun onTextChanged(phoneNumber: String) {
      coordinator.execute(ScreenAction.OpenCallSupport(phoneNumber))
   }

   override fun onSelect(orderProgressInfo: OrderKind3) {
      coordinator.execute(ScreenAction.OpenOrder(orderProgressInfo))
   }

   /**
    * A null topic is passed on unchanged to the support conversation action.
    */
   override fun onDone(topic: SupportTopic?) {
      coordinator.execute(ScreenAction.OpenSupportConversation(topic))
   }
}
