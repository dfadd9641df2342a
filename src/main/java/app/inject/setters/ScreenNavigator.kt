/*
 * Gives order screens one entry point for moving around. Moves inside the flow go through the
 * router taken from the injected Cicerone, and moves that leave the flow go to the coordinator as
 * OrderFlowEvent values. Most methods use only one of these two paths. showOrder picks one at run
 * time from the command that the order data converts to.
 */
package app.inject.setters

import android.net.Uri
import app.analytics.events.ChargeRequest
import app.autosave.SettingScope
import app.autosave.SupportTopic
import app.coordinator.FragmentFactory
import app.coordinator.FragmentFactory.OrderFlowEvent
import app.coordinator.FragmentFactory.ScreenArgs.ChatConversationArgs
import app.coordinator.FragmentFactory.ScreenArgs.DigitalProductArgs
import app.confirmation.FaqArgs
import app.coordinator.FragmentFactory.ScreenArgs.ProductDetailsArgs
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.flow.Delivery
import app.flow.FlowResult
import app.flow.NavigationCommand
import app.flow.toNavigationCommand
import ru.terrakok.cicerone.Cicerone
import com.ixbevex.coreentity.entity.faq.FaqSource
import app.order5.OrderParcelable
import app.order5.OrdersTabData
import javax.inject.Inject
import navigation.BaseScreenRouter

class ScreenNavigator @Inject constructor(
    private val coordinator: FeatureCoordinator<FragmentFactory.OrderFlowEvent>,
    cicerone: Cicerone<*>,
) {
    /**
     * The cast runs at construction and throws ClassCastException if the Cicerone's router is not
     * a BaseScreenRouter.
     */
    private val router: BaseScreenRouter = cicerone.router as BaseScreenRouter

    fun closeFlow() {
        router.exit()
    }

    /**
     * With no argument, ExitEvent carries a null payload.
     */
    fun openOrder(deliveryLocationResult: FlowResult? = null) {
        coordinator.execute(FragmentFactory.OrderFlowEvent.ExitEvent(payload = deliveryLocationResult))
    }

    fun callPhone(phoneNumber: String) {
        coordinator.execute(FragmentFactory.OrderFlowEvent.MakeCallEvent(phoneNumber = phoneNumber))
    }

    fun openCart() {
        router.showScreen("cart_screen")
    }

    /**
     * Uses the same screen key as openChatConversation; only the scope inside ChatConversationArgs
     * differs, a conversation id here.
     */
    fun openChat(conversationId: String) {
        router.navigateTo(
            "chat_conversation_flow_screen",
            ChatConversationArgs(SettingScope.ConversationScope(id = conversationId)),
        )
    }

    fun openUri(
        uri: Uri,
        newTab: Boolean,
        source: ChargeRequest.ChargeSource,
    ) {
        coordinator.execute(OrderFlowEvent.OpenUriEvent(uri, newTab, source))
    }

    fun openTask(
        orderId: String,
        taskId: String,
    ) {
        coordinator.execute(OrderFlowEvent.OrderTaskEvent(orderId, taskId))
    }

    fun openPayment(
        orderId: String,
        taskId: String,
        paymentRequestId: String,
    ) {
        coordinator.execute(event = OrderFlowEvent.OrderPaymentEvent(orderId, taskId, paymentRequestId))
    }

    fun openDigitalProductCheckout(
        productId: String,
        merchantId: String,
    ) {
        router.openScreen(
            screenId = "digital_product_checkout_screen",
            args = DigitalProductArgs(productId, merchantId),
        )
    }

    fun openFaq(source: FaqSource) {
        router.navigateTo("faq_screen", FaqArgs(faqSource = source))
    }

    /**
     * This and the event methods below only emit the named OrderFlowEvent and never touch the
     * router; what each event does is left to the coordinator's handler.
     */
    fun openMain() {
        coordinator.execute(event = OrderFlowEvent.DismissEvent())
    }

    fun openMenu() {
        coordinator.execute(OrderFlowEvent.CloseEvent())
    }

    fun openMerchant(merchantId: String) {
        coordinator.execute(OrderFlowEvent.OpenMerchantEvent(merchantId = merchantId))
    }

    /**
     * With replace = false, an ActionCommand is executed as is and a ScreenCommand is pushed with
     * navigateTo. With replace = true, an ActionCommand first closes the current screen and then
     * runs, while a ScreenCommand swaps the current screen through replaceScreen.
     */
    fun showOrder(
        orderData: OrderParcelable,
        replace: Boolean = false,
    ) {
        // The order data alone decides whether this becomes a screen change or a coordinator
        // action.
        val navCommand = orderData.toNavigationCommand()
        when (navCommand) {
            is NavigationCommand.ActionCommand -> {
                if (replace) {
                    closeFlow()
                }
                coordinator.execute(navCommand.action)
            }
            is NavigationCommand.ScreenCommand -> {
                if (replace) {
                    router.replaceScreen(
                        method = navCommand.screenId,
                        obj = navCommand.args,
                    )
                } else {
                    router.navigateTo(
                        method = navCommand.screenId,
                        obj = navCommand.args,
                    )
                }
            }
        }
    }

    fun openOrderStatus(orderId: String) {
        coordinator.execute(OrderFlowEvent.OpenOrderPaymentFailedEvent(orderId = orderId))
    }

    fun openInfo(data: OrdersTabData) {
        coordinator.execute(OrderFlowEvent.DataLoadedEvent(data = data))
    }

    fun openProduct(productData: Delivery) {
        router.navigateTo("product_details_screen", ProductDetailsArgs(productData))
    }

    fun openOrderTracking(orderId: String) {
        coordinator.execute(OrderFlowEvent.OpenRateOrderEvent(id = orderId))
    }

    fun openSettings() {
        coordinator.execute(OrderFlowEvent.RefreshEvent())
    }

    /**
     * A null topic is passed into SupportScope unchanged.
     */
    fun openChatConversation(topic: SupportTopic?) {
        router.navigateTo(
            "chat_conversation_flow_screen",
            ChatConversationArgs(SettingScope.SupportScope(topic)),
        )
    }

    fun openUrl(url: String) {
        coordinator.execute(OrderFlowEvent.OpenUrlEvent(url = url))
    }
}
