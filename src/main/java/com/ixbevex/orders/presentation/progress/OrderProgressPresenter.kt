package com.ixbevex.orders.presentation.progress

import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.data.download.OrderVideoManager
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.core.model.data.service.PayNowService
import app.keystore.KeyStore2
import com.ixbevex.core.model.interactor.order.OrderInteractor
import chat.ChatExternalInteractor
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import HB.d
import KB.B
import kotlinx.coroutines.rx2.await
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor
import schedule.TimeSlotProvider
import app.analytics.events.ConversationEvents
import app.analytics.events.OrderAnalyticsEvents
import analyticsevents.ProgressReason
import analytics5.AnalyticsManager
import app.callbacks4.ProviderSet
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.crashreporting.Logger
import com.ixbevex.core.model.data.locale.LocaleManager
import app.meta.AppInfo
import app.offline.OfflineSyncSession
import app.orderhistory.view.OrderAction
import app.orderhistory.view.OrderHistoryView
import com.ixbevex.coreentity.entity.order.CancellationStatus
import app.order5.CancelledBy
import com.ixbevex.coreentity.entity.order.OrderVideo
import app.push4.AppNotification
import app.route.AppScreen
import app.route.ScreenRoute
import app.support.SupportChannels
import com.ixbevex.coreui.ui.ErrorHandler
import updates.isUpdateRequired
import app.nav.FaqSource
import orderprogress.OrderProgressNavigator.OrderProgressAction
import com.ixbevex.coreentity.entity.exception.DownloadFileException
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.CatalogProductItem
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.orders.presentation.history.HistoryListItem
import kotlin.coroutines.cancellation.CancellationException
import moxy.InjectViewState
import moxy.presenterScope
import java.io.IOException
import java.util.Optional
import java.util.concurrent.TimeUnit

@InjectViewState
class OrderProgressPresenter constructor(
    private val orderId: String,
    private val sessionInteractor: SessionInteractor,
    private val mobileSettingsInteractor: TimeSlotProvider,
    private val orderInteractor: OrderInteractor,
    private val chatExternalInteractor: ChatExternalInteractor,
    private val appUpdateInteractor: AppUpdateInteractor,
    private val timeCorrectionInteractor: TimeCorrectionInteractor,
    private val notificationManager: OfflineSyncSession,
    private val appInfo: AppInfo,
    private val localeManager: LocaleManager,
    private val orderVideoManager: OrderVideoManager,
    private val payNowService: PayNowService,
    private val payNowManager: PayNowManager,
    private val errorHandler: ErrorHandler,
    private val crashTracker: Logger,
    private val schedulerProvider: ProviderSet,
    private val coordinator: FeatureCoordinator<FeatureAction>,
    private val appScreen: AppScreen,
    private val navigationSourceCache: KeyStore2,
) : RxMvpPresenter<OrderHistoryView>() {

    private var videoSource: OrderVideo? = null
    private var isVideoAvailable = false
    private var orderState: HistoryListItem.OrderItem? = null
    private var hasOrder = false
    private var isVideoRequested = false
    private var videoTimer: Disposable? = null

    /**
     * Shared order-plus-time-correction stream, reused on reattach, on matching notifications and
     * by video polling so each path presents the order the same way.
     */
    private val orderPairSource: Single<Pair<Order, Long>> = payNowService.getPayNowState()
        .g(orderInteractor.getOrder(orderId))
        .T(timeCorrectionInteractor.getTimeCorrection()) { order, time -> order to time }
        .M()
        .H0()
        .P()

    override fun onFirstViewAttach() {
        crashTracker.warn("Order progress, id = $orderId")
        start()
    }

    override fun attachView(view: OrderHistoryView?) {
        super.attachView(view)
        payNowManager.resumeSession()
        // Reloads only after a first successful load; before that, refreshOrder from start still
        // owns the initial request.
        if (hasOrder) {
            addDisposable(orderPairSource.subscribe({ onOrderLoaded(it) }, { onOrderLoadError(it) }))
        }
    }

    override fun detachView(view: OrderHistoryView?) {
        super.detachView(view)
        payNowManager.pauseSession()
    }

    override fun onDestroy() {
        super.onDestroy()
        videoTimer?.dispose()
    }

    fun start() {
        viewState.hideMapVideo()
        refreshOrder()
        observeNotifications()
    }

    fun goBack() {
        coordinator.execute(OrderProgressAction.Dismiss())
    }

    fun openDriverProfile() {
        orderState?.order?.driver?.let {
            coordinator.execute(OrderProgressAction.OpenDriver(it))
        }
    }

    fun openHelpScreen() {
        OrderAnalyticsEvents.trackOrderProgressFaqTapped(AnalyticsManager)
        coordinator.execute(OrderProgressAction.OpenFaq(FaqSource.OrderProgress))
    }

    fun completeOrder() {
        addDisposable(
            orderInteractor.markCompleted(orderId)
                .q { it }
                .o()
                .C({ closeOrder() }, { errorHandler.handle(it) })
        )
    }

    fun openOrderDetails() {
        orderState?.order?.let {
            coordinator.execute(OrderProgressAction.OpenOrder(it))
        }
    }

    fun reloadOrder() {
        refreshOrder()
    }

    fun showProductMedia(mediaItems: List<OfferMedia>) {
        viewState.showMediaViewer(mediaItems, false)
    }

    fun showOrderMedia(mediaItems: List<OfferMedia>) {
        viewState.showMediaViewer(mediaItems, true)
    }

    fun requestVideo() {
        isVideoRequested = true
        if (!isVideoAvailable) {
            OrderAnalyticsEvents.trackOrderProgressImageShown(AnalyticsManager, orderId, ProgressReason.VIDEO_IS_LOADING)
            // Fails with a null pointer if the order had no media URL, because createVideoSource
            // then never sets videoSource.
            loadVideoUrl(videoSource!!.videoUrl)
        }
    }

    fun stopVideoDownload() {
        isVideoRequested = false
        // Reloads the same URL with isVideoRequested cleared, so a later download failure is not
        // tracked as a failed video shown to the user.
        loadVideoUrl(videoSource!!.videoUrl)
    }

    fun observeNotifications() {
        addDisposable(
            notificationManager.getSnapshot()
                .M { isOrderStatusTask(it) }
                .W0 { orderPairSource }
                .subscribe({ onOrderLoaded(it) }, { this.onOrderLoadError(it) })
        )
    }

    fun observeMobileSettings() {
        addDisposable(
            mobileSettingsInteractor.getAfternoonSlot()
                .G { showOrderOptions(it) }
        )
    }

    fun showDriverContactOptions() {
        viewState.showOrderOptions(listOf(OrderAction.CALL_DRIVER, OrderAction.CHAT_DRIVER))
    }

    fun onOrderOption(orderOption: OrderAction) {
        val state = orderState ?: return
        when (orderOption) {
            OrderAction.CALL_SUPPORT -> dialPhone(state.order.supportPhoneNumber)
            OrderAction.CALL_DRIVER -> dialPhone(state.order.driver?.phoneNumber)
            OrderAction.CHAT_DRIVER -> chatWithDriver(state)
            OrderAction.CANCEL_ORDER -> viewState.showCancelOrderConfirmation(state.order)
        }
    }

    fun onProductClicked(productItem: CatalogProductItem) {
        navigationSourceCache.put(
            ScreenRoute.NamedScreenRoute(appScreen),
            ScreenRoute.NamedScreenRoute(AppScreen.PRODUCT_DETAILS)
        )
        productItem.product?.let { coordinator.execute(OrderProgressAction.OpenProduct(it, orderId)) }
    }

    fun logOrderTapped() {
        orderState?.order?.let {
            OrderAnalyticsEvents.trackOrderProgressProductListExpanded(
                AnalyticsManager,
                it.orderId,
                it.orderKind,
                it.status,
            )
        }
    }

    private fun closeOrder() {
        orderState?.order?.let {
            OrderAnalyticsEvents.trackOrderCancelled(
                AnalyticsManager,
                it.orderId,
                it.orderKind,
                it.status,
                CancelledBy.OWNER,
                it.promoCodeInfo,
            )
        }
        coordinator.execute(OrderProgressAction.Dismiss())
    }

    private fun onOrderLoaded(pair: Pair<Order, Long>) {
        hasOrder = true
        payNowManager.startOrderSession()
        // A missing user id becomes an empty string so the item can still be built.
        val orderItem = HistoryListItem.OrderItem(pair.first, sessionInteractor.getUserId() ?: "", null, null, null)
        orderState = orderItem
        presentOrder(orderItem, pair.second)
    }

    private fun onOrderLoadError(e: Throwable) {
        // Once an order has been shown, a later load failure only reports the error and keeps the
        // current screen.
        if (hasOrder) {
            errorHandler.handle(e)
        } else {
            // No order has ever loaded, so the pay-now session is ended and the screen state
            // depends on the error: IOException hides content, ServerError shows it.
            payNowManager.endOrderSession()
            when (e) {
                is IOException -> viewState.hideContent()
                is ServerError -> viewState.showContent()
                else -> errorHandler.handle(e)
            }
        }
    }

    private fun onVideoError(e: Throwable) {
        timber.log.Timber.a.e(e)
        // The failure is tracked only for download errors the user asked for; other errors are
        // just logged.
        if (e is DownloadFileException && isVideoRequested) {
            OrderAnalyticsEvents.trackOrderProgressImageShown(
                AnalyticsManager,
                orderId, ProgressReason.FAILED_TO_LOAD_VIDEO)
        }
    }

    private fun showOrderOptions(supportChannels: SupportChannels) {
        viewState.showOrderOptions(buildOrderOptions(supportChannels))
    }

    private fun refreshOrder() {
        viewState.showEmptyState()
        val source = payNowService.getPayNowState()
            .g(orderInteractor.getOrder(orderId))
            .r { createVideoSource(it) }
            .m {
                OrderAnalyticsEvents.trackProgressOrderViewed(
                    AnalyticsManager,
                    it.orderId,
                    it.orderKind,
                    it.status,
                )
            }
            .T(timeCorrectionInteractor.getTimeCorrection()) { order, time -> order to time }
            .H({ onOrderLoaded(it) }, { onOrderLoadError(it) })
        addDisposable(source)
    }

    private fun loadVideoUrl(url: String) {
        // Captures the current view state so the success callback uses it rather than reading it
        // again later.
        val viewState = viewState
        val timer = orderVideoManager.loadVideo(url)
            .H({ viewState.showVideo(it) }, { onVideoError(it) })
        addDisposable(timer)
    }

    private fun dialPhone(phone: String?) {
        if (!phone.isNullOrBlank()) {
            coordinator.execute(OrderProgressAction.CallPhone(phone))
        }
    }

    private fun chatWithDriver(item: HistoryListItem.OrderItem) {
        ConversationEvents.selectOrderToMessageDriver(AnalyticsManager, item.order.orderKind)
        item.order.driver?.id?.let { driverId ->
            presenterScope.d {
                // Cancellation is rethrown; any other failure goes to the error handler.
                val result = try {
                    // A required app update takes priority over opening the chat, so the chat is
                    // started only when no update message exists.
                    Result.success(
                        fetchUpdateMessage()
                            ?: OrderProgressAction.OpenConversation(
                                chatExternalInteractor.startChat(driverId, recipientId = driverId).await()
                            )
                    )
                } catch (e: CancellationException) {
                    // Cancellation must propagate so the coroutine stops; wrapping it in a failure
                    // would send it to the error handler.
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                result.onSuccess { coordinator.execute(it) }
                    .onFailure { errorHandler.handle(it) }
            }
        }
    }

    private fun presentOrder(item: HistoryListItem.OrderItem, timeCorrection: Long) {
        viewState.showOrderDetails(item, timeCorrection)
        // Actionable orders or ones allowed to show the map get the map; otherwise the video or
        // thumbnail is shown and polling waits for the map.
        if (item.isActionable || item.order.videoParams?.canShowMap == true) {
            viewState.showMapVideo(item)
        } else {
            // Assumes createVideoSource already stored a video for this order; a null here throws.
            showVideoState(videoSource!!)
            startVideoPolling()
        }
    }

    private fun showVideoState(video: OrderVideo) {
        isVideoAvailable = orderVideoManager.isVideoAvailable(video.videoUrl)
        if (!isVideoAvailable) viewState.showMessage(video.thumbnailUrl)
        else loadVideoUrl(video.videoUrl)
    }

    private fun startVideoPolling() {
        // Only one polling subscription at a time; repeated loads do not stack timers.
        if (videoTimer != null) return
        val item = orderState
        val order = item?.order
        val params = order?.videoParams
        videoTimer = if (item == null || order == null || params == null) {
            null
        } else {
            // With no interval, polling never starts. Example: an interval of 30 reloads the order
            // every 30 seconds until it reports canShowMap.
            val delaySeconds = params.intervalToRequestShowMap
            if (delaySeconds != null) {
                // Ticks on a fixed interval and stops after the first order that can show the map,
                // which is then presented.
                Observable.interval(delaySeconds.toLong(), TimeUnit.SECONDS, schedulerProvider.localStore)
                    .Y { orderPairSource }
                    .Z0 { it.first.videoParams?.canShowMap == true }
                    .subscribe({ onOrderLoaded(it) }, { errorHandler.handle(it) })
            } else {
                null
            }
        }
    }

    private fun buildOrderOptions(supportChannels: SupportChannels): List<OrderAction> {
        val result = mutableListOf<OrderAction>()
        if (supportChannels.callSupportEnabled) result.add(OrderAction.CALL_SUPPORT)
        val cancellation = orderState?.order?.cancellation?.state
        // Cancel is offered only when cancellation is possible, the order is not finished and it
        // is a pickup order; support call is independent.
        if (cancellation == CancellationStatus.POSSIBLE) {
            val order = orderState?.order
            // A finished order returns early, so it keeps only the support option.
            if (order != null && order.isFinished) {
                return result
            }
            val item = orderState
            if (item != null && item.isPickupOrder) result.add(OrderAction.CANCEL_ORDER)
        }
        return result
    }

    private suspend fun fetchUpdateMessage(): OrderProgressAction? {
        val info = appUpdateInteractor.getUpdates()
            .B()
            .chat
        return if (info.isUpdateRequired(appInfo)) {
            OrderProgressAction.OpenUrl(info.updateUrl.forLocale(localeManager.language))
        } else {
            null
        }
    }

    private fun createVideoSource(order: Order): Single<Order> {
        // Empty when the order has no media URL: the video source is then left unchanged and the
        // order is passed on without one.
        return Maybe.just(Optional.ofNullable(order.videoParams?.mediaUrl))
            .filter { it.isPresent }
            .map { it.get() }
            .C(mobileSettingsInteractor.getYearSlot())
            .m { videoSource = it }
            .z { order }
    }

    // Only order status, driver acceptance and timer changes trigger a reload.
    private fun isOrderStatusTask(notification: AppNotification): Boolean {
        val data = (notification as? AppNotification.UserTask)?.payload?.data
        return data is UserTaskData.OrderStatusChanged || data is UserTaskData.OrderAcceptedByDriver ||
            data is UserTaskData.TimerStateChanged
    }
}
