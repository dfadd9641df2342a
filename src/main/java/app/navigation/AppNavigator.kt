/*
 * Turns navigation requests into either router transitions or started activities. Screens inside
 * the app go through the Cicerone router, addressed by name strings such as "main_screen" or
 * "deeplink_screen" plus an argument object. Dialing, system settings, the taxi screens and web
 * links instead start an intent on the Activity the caller passes in. Many open methods build a
 * Destination and send it through the deeplink screen with empty tracking params, so one screen
 * resolves both push links and in-app requests.
 */
package app.navigation

import android.app.Activity
import androidx.fragment.app.FragmentManager
import app.action2.Destination
import app.autosave.SettingScope
import app.autosave.SupportTopic
import app.card.openUrlInCustomTab
import app.checkout.contract.ProductScreens
import app.command.DeeplinkModule.DeeplinkArgs
import app.core.args.createDialIntent
import app.di.providers.getAppSettingsIntent
import app.navigation2.NavigationModule
import app.navigationhelper.NavigationHelperInteractor
import app.order5.OrdersTabData
import app.rating.order.RateOrderFragmentFactory
import app.tasks.FullScreenNotificationManager
import tracking.DeepLinkParams
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.showMediaViewer
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiActivity
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiCompletingActivity
import ru.terrakok.cicerone.Cicerone
import media.model.Media
import media.model.MediaType
import navigation.BaseScreenRouter

class AppNavigator(
    private val errorHandler: ErrorHandler,
    private val navigationHelperInteractor: NavigationHelperInteractor,
    private val fullScreenNotificationManager: FullScreenNotificationManager,
    cicerone: Cicerone<*>
) {

    /**
     * The cast runs once, when the navigator is constructed. It throws ClassCastException if the
     * Cicerone was built with a router that is not a BaseScreenRouter.
     */
    private val router: BaseScreenRouter = cicerone.router as BaseScreenRouter

    /**
     * openHome, openDataScreen and openEmptyScreen all come through here and differ only in the
     * ScreenArgs variant. Each of them sets the main screen as a new root rather than pushing it.
     */
    private fun navigateMainScreen(screenArgs: NavigationModule.ScreenArgs) {
        router.newRootScreen("main_screen", screenArgs)
    }

    fun recreateActivity(activity: Activity) {
        activity.recreate()
    }

    fun goBack() {
        router.back()
    }

    fun callPhone(phoneNumber: String, activity: Activity) {
        activity.startActivity(phoneNumber.createDialIntent())
    }

    /**
     * Rate-order links are checked against NavigationHelperInteractor before anything opens. The
     * order id is marked handled first and then the rating screen opens, so a second link for the
     * same order id finds it handled and does nothing. Every other destination goes to the
     * deeplink screen with the caller's tracking data, unlike the open methods below, which send
     * empty params.
     */
    fun handleDeeplink(deeplinkData: Destination, notificationTrackingData: DeepLinkParams) {
        when (deeplinkData) {
            is Destination.OpenDestination.OpenRateOrder -> {
                with(deeplinkData) {
                    if (!navigationHelperInteractor.isHandled(orderId)) {
                        navigationHelperInteractor.markHandled(orderId)
                        openRateOrder(orderId, taskId, titleRes)
                    }
                }
            }
            else -> {
                router.navigateTo("deeplink_screen",
                    DeeplinkArgs(deeplinkData, notificationTrackingData)
                )
            }
        }
    }

    fun openOrderTask(orderId: String, taskId: String) {
        router.navigateTo(
            "deeplink_screen",
            DeeplinkArgs(
                Destination.OpenDestination.OpenOrderTask(orderId, taskId),
                DeepLinkParams.empty()
            )
        )
    }

    fun openPaymentRequest(orderId: String, taskId: String, paymentRequestId: String) {
        router.navigateTo(
            "deeplink_screen",
            DeeplinkArgs(
                Destination.OpenDestination.OpenPaymentConfirmation(
                    Destination.OpenDestination.OpenPaymentConfirmation.PaymentConfirmation.OrderPaymentConfirmation(
                        orderId, taskId, paymentRequestId
                    )
                ),
                DeepLinkParams.empty()
            )
        )
    }

    /**
     * Unlike the other in-app routes, this one uses openScreen on the router, with the product and
     * merchant ids wrapped in ProductArgs.
     */
    fun openTeldaNorCheckout(productId: String, merchantId: String) {
        router.openScreen("digital_order_checkout_screen", ProductScreens.ProductArgs(productId, merchantId))
    }

    /**
     * Prefers the thumbnail over the full url for the preview; the full url is the source.
     * Any type other than IMAGE is treated as VIDEO.
     */
    private fun List<MediaItem>.mapMediaItems(): List<Media> = map {
        (it.thumbnail ?: it.url).toString().let { previewUrl ->
            val mediaType = when (it.type) {
                app.media.MediaType.IMAGE -> MediaType.IMAGE
                else -> MediaType.VIDEO
            }
            // For example, an item with a null thumbnail and url U yields Media(U, type, U), while
            // one with thumbnail T yields Media(T, type, U).
            Media(previewUrl, mediaType, it.url.toString())
        }
    }

    fun openHome() {
        navigateMainScreen(NavigationModule.ScreenArgs.DefaultArgs())
    }

    /**
     * position is passed on as given, with no check against the size of the list. The viewer is
     * shown without a progress bar.
     */
    fun showMediaGallery(mediaItems: List<MediaItem>, position: Int, childFragmentManager: FragmentManager) {
        val media = mediaItems.mapMediaItems()
        childFragmentManager.showMediaViewer(
            media = media,
            position = position,
            showProgressBar = false
        )
    }

    fun openDataScreen(data: OrdersTabData) {
        // The full-screen notification manager's shown state is cleared before the main screen is
        // reset with the orders tab args.
        fullScreenNotificationManager.clearShown()
        navigateMainScreen(NavigationModule.ScreenArgs.OrdersArgs(data))
    }

    fun openOrderDetails(orderId: String) {
        router.navigateTo("deeplink_screen",
            DeeplinkArgs(
                Destination.OpenDestination.OpenOrderReview(orderId),
                DeepLinkParams.empty()
            )
        )
    }

    fun openRateOrder(
        orderId: String,
        taskId: String?,
        titleRes: Int
    ) {
        // RateOrderFragmentFactory.Args takes taskId before orderId, the reverse of this method's
        // parameter order. A null taskId is passed through as is.
        router.navigateTo("rate_order_screen",
            RateOrderFragmentFactory.Args(taskId, orderId, titleRes)
        )
    }

    fun openAppSettings(activity: Activity) {
        activity.startActivity(activity.getAppSettingsIntent())
    }


    /**
     * A null support topic is still wrapped in a SupportScope and sent to the conversation
     * destination.
     */
    fun openItemDetails(supportTopic: SupportTopic?) {
        router.navigateTo("deeplink_screen",
            DeeplinkArgs(
                Destination.OpenDestination.OpenConversation(
                    scope = SettingScope.SupportScope(supportTopic)
                ),
                DeepLinkParams.empty()
            )
        )
    }

    fun openTaxiCompleting(order: Order, activity: Activity) {
        activity.startActivity(
            TaxiCompletingActivity.createIntent(activity, order)
        )
    }

    /**
     * orderId defaults to null and is passed to TaxiActivity.createIntent unchanged.
     */
    fun openTaxi(activity: Activity, orderId: String? = null) {
        activity.startActivity(TaxiActivity.createIntent(activity, orderId))
    }

    fun openUrl(url: String, activity: Activity) {
        activity.openUrlInCustomTab(url, errorHandler)
    }

    fun openEmptyScreen() {
        navigateMainScreen(NavigationModule.ScreenArgs.SecondaryArgs())
    }
}
