/*
 * Turns app-level navigation requests into one of two paths. Screen changes go through the
 * Cicerone router as a screen key plus screen data built from FragmentFactory or ScreenFactory.
 * Other requests are wrapped in NavigationModule actions and handed to the feature coordinator.
 * The class keeps no state beyond these two collaborators, so its methods can be called in any
 * order. Which path a method takes, and which action it sends, is fixed in its body, so read the
 * body rather than the method name.
 */
package app.navigation2

import android.net.Uri
import app.analytics.events.ChargeRequest
import app.analytics.events.SubscriptionSource
import app.analytics.events.WalletTopUpSource
import app.autosave.SettingScope
import app.autosave.SupportTopic
import app.catalog4.ScreenFactory
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.coordinator.FragmentFactory
import app.flow.Delivery
import ru.terrakok.cicerone.Cicerone
import app.order5.OrderParcelable
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.faq.FaqSource
import navigation.BaseScreenRouter

/**
 * Navigator for app-wide screens.
 *
 * Screens are opened through the router, other actions such as deep links,
 * URLs and calls are handed to the coordinator.
 */
class AppNavigator(
    private val coordinator: FeatureCoordinator<FeatureAction>,
    cicerone: Cicerone<*>
) {

    /**
     * The cast runs at construction. If the Cicerone instance holds a router that is not a
     * BaseScreenRouter, creating the navigator throws ClassCastException. The cast gives access to
     * the key-and-data navigateTo, openScreen and openScreenByKey calls used below.
     */
    private val router = cicerone.router as BaseScreenRouter

    fun openOrder(order: Order) {
        // Sends OpenTaxiCompleting carrying the whole order to the coordinator; no screen is
        // opened through the router.
        coordinator.execute(NavigationModule.NavigationAction.OpenTaxiCompleting(order))
    }

    fun openSource(source: WalletTopUpSource) {
        // Most router calls here use the "navigation_screen_fullscreen" key and differ only in the
        // FragmentFactory screen passed as data. openMenu and openNotifications use
        // "navigation_screen" instead.
        router.navigateTo("navigation_screen_fullscreen", FragmentFactory.Screen.Source(source))
    }

    fun openDefaultFullscreen() {
        router.navigateTo(
            "navigation_screen_fullscreen",
            FragmentFactory.Screen.DefaultFullscreen()
        )
    }

    /**
     * Opens an external URL.
     */
    fun openUrl(url: String) {
        coordinator.execute(NavigationModule.NavigationAction.OpenUrl(url))
    }

    fun openWelcome() {
        // Sends a BackAction to the coordinator; unlike goBack, it does not touch the router's
        // back stack.
        coordinator.execute(NavigationModule.NavigationAction.BackAction())
    }

    fun goBack() {
        // The only method that leaves the current screen through the router instead of opening
        // one.
        router.exit()
    }

    fun openAuth() {
        // Sends a CloseAction to the coordinator; no screen is opened through the router.
        coordinator.execute(NavigationModule.NavigationAction.CloseAction())
    }

    /**
     * Starts a call to the given number.
     */
    fun dialPhone(phoneNumber: String) {
        coordinator.execute(NavigationModule.NavigationAction.MakeCall(phoneNumber))
    }

    fun openAccount() {
        router.navigateTo(
            "navigation_screen_fullscreen",
            FragmentFactory.Screen.Account()
        )
    }

    fun openProfile() {
        router.navigateTo(
            "navigation_screen_fullscreen",
            FragmentFactory.Screen.Profile()
        )
    }

    /**
     * Opens chat conversation.
     */
    fun openConversation(conversationId: String) {
        router.navigateTo(
            "navigation_screen_fullscreen",
            FragmentFactory.Screen.Conversation(SettingScope.ConversationScope(conversationId))
        )
    }

    /**
     * Opens deep link or external URI.
     */
    fun openUri(uri: Uri, isInternal: Boolean, source: ChargeRequest.ChargeSource) {
        // isInternal and source are passed through unchanged, so the coordinator decides how the
        // URI is handled.
        coordinator.execute(
            NavigationModule.NavigationAction.OpenDeeplink(uri, isInternal, source)
        )
    }

    /**
     * Opens order task details screen.
     */
    fun openOrderTask(orderId: String, taskId: String) {
        coordinator.execute(
            NavigationModule.NavigationAction.OpenTaskDetails(orderId, taskId)
        )
    }

    /**
     * Opens payment request screen.
     */
    fun openPayment(orderId: String, taskId: String, paymentRequestId: String) {
        coordinator.execute(
            NavigationModule.NavigationAction.OpenPaymentRequest(orderId, taskId, paymentRequestId)
        )
    }

    fun openProduct(productId: String, merchantId: String) {
        // Uses openScreen rather than navigateTo, the only call of that kind in this class.
        router.openScreen("navigation_screen_fullscreen", FragmentFactory.Screen.Product(productId, merchantId))
    }

    fun openFeed(source: FaqSource) {
        router.navigateTo("navigation_screen_fullscreen", FragmentFactory.Screen.Feed(source))
    }

    fun openFavourites() {
        // Opens by key alone, with no screen data attached.
        router.openScreenByKey("favourite_stories_screen")
    }

    fun openSearch() {
        // Sends OpenHome to the coordinator; no search screen is built here.
        coordinator.execute(NavigationModule.NavigationAction.OpenHome())
    }

    fun openMenu() {
        router.navigateTo("navigation_screen", FragmentFactory.Screen.Menu())
    }

    /**
     * Opens merchant details screen.
     */
    fun openMerchant(merchant: Merchant) {
        // Only the merchant's id and name are taken. join, bundle and source are left null, so the
        // merchant screen gets no extra context.
        val id = merchant.id
        val name = merchant.name
        val args = ScreenFactory.Args.MerchantArgs(
            merchantId = id,
            merchantName = name,
            join = null,
            bundle = null,
            source = null
        )
        router.navigateTo("merchant_screen", args)
    }

    /**
     * Opens merchant screen by ID.
     */
    fun openMerchantById(merchantId: String) {
        // Only the ID is known here, so the name is passed as an empty string. Apart from that,
        // the args match openMerchant.
        val args = ScreenFactory.Args.MerchantArgs(
            merchantId = merchantId,
            merchantName = "",
            join = null,
            bundle = null,
            source = null
        )
        router.navigateTo("merchant_screen", args)
    }

    /**
     * Opens order details screen.
     */
    fun openOrderDetails(orderData: OrderParcelable) {
        router.navigateTo(
            "navigation_screen_fullscreen",
            FragmentFactory.Screen.OrderDetails(orderData)
        )
    }

    fun openOrderTracking(orderId: String) {
        // Sends OpenPaymentFailed with the order ID to the coordinator.
        coordinator.execute(NavigationModule.NavigationAction.OpenPaymentFailed(orderId))
    }

    fun openProductDetails(productId: String, orderId: String?) {
        // orderId may be null. It is forwarded unchanged inside a ShippingDelivery together with
        // productId.
        router.navigateTo(
            "navigation_screen_fullscreen",
            FragmentFactory.Screen.ProductDetails(
                Delivery.ShippingDelivery(
                    productId = productId,
                    orderId = orderId
                )
            )
        )
    }

    fun openOrderHelp(orderId: String) {
        // Sends OpenRateOrder with the order ID to the coordinator.
        coordinator.execute(NavigationModule.NavigationAction.OpenRateOrder(orderId))
    }

    /**
     * Opens notifications screen.
     */
    fun openNotifications() {
        router.navigateTo("navigation_screen", FragmentFactory.Screen.Notifications())
    }

    /**
     * Opens support screen.
     */
    fun openSupport() {
        coordinator.execute(NavigationModule.NavigationAction.OpenSupport())
    }

    /**
     * Opens source details screen.
     */
    fun openSourceDetails(source: SubscriptionSource) {
        router.navigateTo(
            "navigation_screen_fullscreen",
            FragmentFactory.Screen.SourceDetails(source)
        )
    }

    /**
     * Opens a support conversation for the given topic.
     */
    fun openConversationItem(topic: SupportTopic?) {
        // Uses the same Conversation screen as openConversation but with a SupportScope. topic may
        // be null and is forwarded as is.
        router.navigateTo(
            "navigation_screen_fullscreen",
            FragmentFactory.Screen.Conversation(SettingScope.SupportScope(topic))
        )
    }

    fun openReceipts() {
        // Sends OpenSettings to the coordinator.
        coordinator.execute(NavigationModule.NavigationAction.OpenSettings())
    }

}
