/*
 * Translates in-app navigation destinations into ScreenAction values for the navigator. The public
 * map takes an OpenDestination and, through one exhaustive when, yields either a ScreenEvent,
 * which pairs a screen key string such as "main_screen" or "catalog_screen" with an args object,
 * or an ActionEvent, which wraps a DeeplinkAction. mapTransition does the same for support
 * navigation targets, and every one of them lands on the main screen's settings route. For shared
 * media, the MediaStorage passed in is asked for the URI's MIME type, and that type decides what
 * action the URI becomes. The class keeps no other state, so its methods can be called in any
 * order.
 */
package app.deeplink3

import android.net.Uri
import app.action.Action
import app.action2.Destination.OpenDestination
import app.action2.Destination.OpenDestination.OpenPaymentConfirmation.PaymentConfirmation
import app.analytics.events.SubscriptionSource
import app.analytics.events.WalletTopUpSource
import app.autosave.SettingScope
import app.callbacks4.MediaStorage
import app.catalog4.ScreenFactory
import app.command.DeeplinkModule.DeeplinkAction
import app.component5.ProductOrderScreens
import app.confirmation.FaqNavigation
import app.coordinator.FragmentFactory.Screen
import app.courier.di.PaymentFailedScreens
import app.flow.Delivery
import app.navigation.model.ScreenAction
import app.navigation.model.ScreenAction.ActionEvent
import app.navigation.model.ScreenAction.ScreenEvent
import app.order2.OrderCancelledScreens
import app.orders.OrdersTabStatus
import app.orders.MediaModel
import app.order5.OrdersTabData
import app.route.SupportNavigation
import subscriptions.flow.SubscriptionsFlowScreens
import subscriptions.flow.TopUpNavigation

// Переводит экшены диплинков в навигационные события экранов
class ActionMapper(
    private val fileHelper: MediaStorage,
) {
    /**
     * Looks up the MIME type once and accepts only the exact strings for JPEG or PNG; any other
     * returned value gives false.
     */
    private fun isImage(uri: Uri): Boolean = fileHelper.getMimeType(uri).let {
        it == "image/jpeg" || it == "image/png"
    }

    /**
     * Only the exact string video/mp4 counts as video. Other video types fall through to the image
     * check and then to the unsupported result in mediaScreen.
     */
    private fun isVideo(uri: Uri): Boolean = fileHelper.getMimeType(uri) == "video/mp4"

    /**
     * The when has no else, so it is exhaustive over OpenDestination, and adding a subtype stops
     * compilation here until that subtype gets a branch. Several destinations share a target:
     * OpenCategories, OpenCategory and OpenMerchants all build CategoryArgs for the catalog
     * screen, and two pairs of branches produce the same Cancel or Dismiss action. Branches that
     * need no data from the action create fresh args objects. OpenOrders falls back to the ACTIVE
     * status with the REGULAR tab when its ordersTabData is null.
     */
    fun map(action: OpenDestination): ScreenAction =
        when (action) {
            is OpenDestination.OpenCategories -> ScreenEvent(
                screenKey = "catalog_screen",
                args = ScreenFactory.Args.CategoryArgs(
                    categoryId = action.categoryId,
                    title = action.categoryName,
                )
            )

            is OpenDestination.OpenCategory -> ScreenEvent(
                screenKey = "catalog_screen",
                args = ScreenFactory.Args.CategoryArgs(
                    categoryId = action.categoryId,
                    title = action.categoryName,
                )
            )
            is OpenDestination.OpenMerchant -> ScreenEvent(
                screenKey = "catalog_screen",
                args = ScreenFactory.Args.MerchantArgs(
                    merchantId = action.merchantId,
                    name = "",
                    groupId = action.groupId,
                    selectedTagId = action.selectedTagId,
                    merchantHeaderKind = action.merchantHeaderKind,
                )
            )

            is OpenDestination.OpenConversation ->
                ScreenEvent(
                    "main_screen",
                    Screen.SettingsScreen(action.source),
                )
            is OpenDestination.OpenInbox ->
                ScreenEvent("main_screen", Screen.InboxScreenArgs())

            is OpenDestination.OpenSearch -> ActionEvent(
                DeeplinkAction.DeeplinkAuthorization.SignUp
            )
            is OpenDestination.OpenSubscription ->
                ScreenEvent(
                    screenKey = "main_screen",
                    args = Screen.SubscriptionArgs(
                        subscriptionId = action.id,
                        sourceMerchantId = action.merchantId,
                        subscriptionSource = when (action.subscriptionSource) {
                            // Maps the destination's own SubscriptionSource enum onto the
                            // analytics enum one constant at a time. This when has no else either,
                            // so a new constant on the destination side must be added here before
                            // the code compiles.
                            OpenDestination.OpenSubscription.SubscriptionSource.WALLET_MAIN_SCREEN -> SubscriptionSource.WALLET_MAIN_SCREEN
                            OpenDestination.OpenSubscription.SubscriptionSource.HOME -> SubscriptionSource.HOME
                            OpenDestination.OpenSubscription.SubscriptionSource.MERCHANT_DETAILS_SCREEN -> SubscriptionSource.MERCHANT_DETAILS_SCREEN
                            OpenDestination.OpenSubscription.SubscriptionSource.DELIVERY_CHECKOUT -> SubscriptionSource.DELIVERY_CHECKOUT
                            OpenDestination.OpenSubscription.SubscriptionSource.MORE_SCREEN -> SubscriptionSource.MORE_SCREEN
                            // DEEPLINK here is the same analytics source that OpenSubscriptions
                            // passes unconditionally below.
                            OpenDestination.OpenSubscription.SubscriptionSource.DEEPLINK -> SubscriptionSource.DEEPLINK
                        }
                    )
                )

            is OpenDestination.OpenSubscriptions ->
                ScreenEvent(
                    screenKey = "main_screen",
                    args = Screen.SubscriptionsScreenArgs(SubscriptionSource.DEEPLINK),
                )

            is OpenDestination.OpenSubscriptionPaymentFailed ->
                ScreenEvent(
                    screenKey = "main_screen",
                    args = Screen.SubscriptionFailedScreenArgs(paymentRequestId = action.paymentRequestId, reason = action.failedReason),
                )

            is OpenDestination.OpenSubscriptionPaymentSuccess ->
                ScreenEvent(
                    screenKey = "main_screen",
                    args = Screen.SubscriptionSuccessScreenArgs(subscriptionId = action.subscriptionId),
                )

            is OpenDestination.OpenSubscriptionUpgradeSuccess ->
                ScreenEvent(
                    screenKey = "main_screen",
                    args = Screen.SubscriptionUpgradeScreenArgs(newSubscriptionId = action.newSubscriptionId),
                )

            is OpenDestination.OpenTopUpPaymentFailed ->
                ScreenEvent(
                    screenKey = "main_screen",
                    args = Screen.TopUpFailedScreenArgs(
                        topUpRequestId = action.topUpRequestId,
                        failedReason = action.failedReason,
                    ),
                )

            is OpenDestination.OpenTopUpPaymentSuccess ->
                ScreenEvent(
                    screenKey = "main_screen",
                    args = Screen.TopUpSuccessScreenArgs(
                        topUpRequestId = action.topUpRequestId,
                        oldWalletBalance = action.oldWalletBalance,
                        newWalletBalance = action.newWalletBalance,
                        walletBalanceDifference = action.walletBalanceDifference
                    ),
                )

            is OpenDestination.OpenTopUpsCheckout ->
                ScreenEvent(
                    "main_screen",
                    Screen.TopUpCheckoutScreenArgs(action.topUpId)
                )

            is OpenDestination.OpenVouchers ->
                ScreenEvent(
                    "main_screen",
                    Screen.VouchersScreenArgs(WalletTopUpSource.DEEPLINK),
                )

            is OpenDestination.OpenTransactions ->
                ScreenEvent("main_screen", Screen.TransactionsScreenArgs())

            is OpenDestination.OpenProduct ->
                ScreenEvent(
                    "main_screen",
                    Screen.ProductScreenArgs(
                        when (action) {
                            is OpenDestination.OpenProduct.OpenDelivery ->
                                Delivery.ShippingDelivery(action.productId, null)

                            is OpenDestination.OpenProduct.OpenDigital ->
                                Delivery.DigitalDelivery(action.productId, null)
                        }
                    )
                )

            is OpenDestination.OpenCart ->
                ScreenEvent("main_screen", Screen.CartScreenArgs())

            is OpenDestination.OpenOrder ->
                ScreenEvent("main_screen", Screen.OrderScreenArgs(orderData = action.orderData))

            is OpenDestination.OpenOrders ->
                ActionEvent(
                    DeeplinkAction.OpenPayload(
                        action.ordersTabData
                            ?: OrdersTabData(type = OrdersTabStatus.ACTIVE, tab = MediaModel.REGULAR)
                    )
                )


            is OpenDestination.OpenStory ->
                ActionEvent(DeeplinkAction.OpenStory(storyId = action.storyId))
            is OpenDestination.OpenHistory ->
                ActionEvent(DeeplinkAction.Cancel())
            is OpenDestination.Cancel ->
                ActionEvent(DeeplinkAction.Cancel())

            is OpenDestination.ShareText -> imageScreen(action.text)

            is OpenDestination.OpenUrl -> ScreenEvent(
                "catalog_screen",
                ScreenFactory.Args.UrlArgs(
                    url = action.url,
                    name = action.name
                )
            )

            is OpenDestination.ShareMedia -> mediaScreen(action.uri)

            is OpenDestination.OpenMerchants -> {
                // OpenMerchants carries a category object rather than flat fields. Its id and name
                // become the category screen's id and title, which gives the same args shape that
                // OpenCategory builds.
                val category = action.category
                ScreenEvent(
                    screenKey = "catalog_screen",
                    args = ScreenFactory.Args.CategoryArgs(
                        categoryId = category.id,
                        title = category.name,
                    )
                )
            }

            is OpenDestination.OpenHome -> ScreenEvent(
                "main_screen",
                Screen.HomeScreenArgs()
            )

            is OpenDestination.OpenWallet -> ScreenEvent(
                "main_screen",
                Screen.WalletScreenArgs()
            )

            is OpenDestination.OpenDeliveries -> ActionEvent(
                    DeeplinkAction.OpenPayload(OrdersTabData(OrdersTabStatus.HISTORY, MediaModel.REGULAR))
                )

            is OpenDestination.OpenWishlist -> ActionEvent(DeeplinkAction.Dismiss())
            is OpenDestination.Dismiss -> ActionEvent(DeeplinkAction.Dismiss())
            is OpenDestination.OpenOrderTask -> ScreenEvent(
                "digital_order_finished_screen",
                ProductOrderScreens.ProductOrderArgs(
                    orderId = action.orderId,
                    taskId = action.taskId
                )
            )

            is OpenDestination.OpenOrderReview -> ScreenEvent(
                "payment_failed_screen",
                PaymentFailedScreens.PaymentFailedArgs(
                    orderId = action.orderId,
                    openOrderReview = action.updatePayment
                )
            )

            is OpenDestination.OpenOrderDetail -> ScreenEvent(
                "order_cancelled_screen",
                OrderCancelledScreens.OrderCancelledArgs(
                    orderId = action.orderId,
                    showDetail = action.showDetail
                )
            )

            is OpenDestination.OpenPaymentConfirmation -> {
                // Picks the screen key from the confirmation subtype. Top-ups and payment requests
                // each have their own screen, while order and task confirmations share the
                // purchase confirmation screen. For example, a TaskPaymentConfirmation yields
                // purchase_confirmation_screen.
                val screenKey =
                    when (action.data) {
                        is PaymentConfirmation.TopUpPaymentConfirmation -> "top_up_payment_confirmation_screen"
                        is PaymentConfirmation.PaymentRequestConfirmation -> "subscription_payment_confirmation_screen"
                        is PaymentConfirmation.OrderPaymentConfirmation,
                        is PaymentConfirmation.TaskPaymentConfirmation -> "purchase_confirmation_screen"
                    }
                // Switches on action.data a second time to build the matching args. The key chosen
                // above and the args chosen here are paired only by matching subtype, so a new
                // PaymentConfirmation subtype needs a branch in both whens. For order
                // confirmations, the payment request id is passed as the paymentTaskId argument.
                ScreenEvent(
                    screenKey,
                    when (val data = action.data) {
                        is PaymentConfirmation.TopUpPaymentConfirmation -> TopUpNavigation.TopUpResult.Pending(
                            data.topUpRequestId,
                            data.taskId
                        )

                        is PaymentConfirmation.PaymentRequestConfirmation -> SubscriptionsFlowScreens.Args.PaymentTaskArgs(
                            paymentRequestId = data.paymentRequestId,
                            paymentTaskId = data.taskId,
                        )

                        is PaymentConfirmation.OrderPaymentConfirmation -> FaqNavigation.FaqArgs.DpOrderArgs(
                            orderId = data.orderId,
                            taskId = data.taskId,
                            paymentTaskId = data.paymentRequestId
                        )

                        is PaymentConfirmation.TaskPaymentConfirmation -> FaqNavigation.FaqArgs.DeliveryOrderArgs(
                            taskId = data.taskId,
                            orderId = data.orderId
                        )
                    }
                )
            }

            is OpenDestination.OpenFeed -> ScreenEvent(
                "main_screen",
                Screen.FeedScreenArgs()
            )
            is OpenDestination.OpenDigitalProductCheckout -> ActionEvent(
                DeeplinkAction.OpenTeldaNorCheckout(productId = action.productId, merchantId = action.merchantId)
            )

            is OpenDestination.OpenRateOrder -> ActionEvent(
                DeeplinkAction.OpenRateOrder(
                    orderTaskId = action.taskId,
                    orderId = action.orderId,
                    title = action.titleRes
                )
            )
            is OpenDestination.OpenDirectScreen -> ScreenEvent(
                "catalog_screen",
                ScreenFactory.Args.ScreenIdArgs(
                    screenId = action.screenId
                )
            )
        }

    /**
     * Maps support navigation targets onto the main screen's settings route; the targets differ
     * only in scope. The general support destination gets a SupportScope, and a chat conversation
     * gets a ConversationScope that carries its conversationId. This when has no else, so a new
     * subtype in this sealed hierarchy must be handled here.
     */
    fun mapTransition(internalTransition: SupportNavigation): ScreenAction =
        when (internalTransition) {
            is SupportNavigation.SupportDestination.SupportOpenDestination ->
                ScreenEvent(
                    "main_screen",
                    Screen.SettingsScreen(SettingScope.SupportScope())
                )

            is SupportNavigation.SupportDestination.ChatConversationDestination ->
                ScreenEvent(
                    "main_screen",
                    Screen.SettingsScreen(SettingScope.ConversationScope(internalTransition.conversationId))
                )
        }

    /**
     * Builds the screen action for shared media in two stages. First the URI becomes an Action or
     * null. Then a non-null action is wrapped in an ActionScreen on the main screen, while null
     * becomes ScreenAction.UnsupportedFileType. Null therefore covers both a missing URI and an
     * unrecognised type.
     */
    private fun mediaScreen(uri: Uri?): ScreenAction = when (uri) {
        // A missing URI skips the MIME lookups entirely and ends up as the unsupported result.
        null -> null
        else -> when {
            // Video is checked before image, so an mp4 URI costs one MIME lookup and any other URI
            // costs two. An mp4 URI becomes an OpenLink action built from the URI's string form.
            isVideo(uri) -> Action.OpenLink(uri.toString())
            // JPEG and PNG URIs become OpenUri with the URI string. For example, a URI reported as
            // image/gif matches neither check and yields UnsupportedFileType.
            isImage(uri) -> Action.OpenUri(uri.toString())
            else -> null
        }
    }?.let { ScreenEvent("main_screen", Screen.ActionScreen(it)) } ?: ScreenAction.UnsupportedFileType

    /**
     * Shared text always lands on the main screen as an ActionScreen wrapping ShowText with the
     * text passed as given. Unlike media, it has no unsupported outcome.
     */
    private fun imageScreen(text: String): ScreenAction = ScreenEvent(
        "main_screen",
        Screen.ActionScreen(
            Action.ShowText(text)
        )
    )
}
