package app.catalog2

import app.autosave.SupportTopic
import app.component2.ScreenFactory.ScreenAction
import dagger.MembersInjector
import app.order5.OrderKind3
import app.orders.listener.SettingsDialogView

/**
 * Turns each dialog callback into a ScreenAction passed to the coordinator; it keeps no state of
 * its own.
 */
class OrderEventForwarder(

   private val coordinator: MembersInjector

) : SettingsDialogView.SettingsDialogListener {

   override fun onNameChanged(orderId: String) {
      coordinator.inject(ScreenAction.OpenPaymentFailed(orderId))
   }

   override fun onTextChanged(phoneNumber: String) {
      coordinator.inject(ScreenAction.OpenCallSupport(phoneNumber))
   }

   override fun onSelect(orderProgressInfo: OrderKind3) {
      coordinator.inject(ScreenAction.OpenOrder(orderProgressInfo))
   }

   /**
    * A null topic is passed through unchanged to OpenSupportConversation.
    */
   override fun onDone(topic: SupportTopic?) {
      coordinator.inject(ScreenAction.OpenSupportConversation(topic))
   }
}
