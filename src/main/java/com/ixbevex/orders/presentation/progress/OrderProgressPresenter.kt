/*
 * Drives the order progress screen: it loads one order, pairs it with a time correction value and
 * shows it, then keeps it current by reloading on matching notifications and, while a video stands
 * in for the map, by polling on an interval. The loaded order lives in orderState and hasOrder,
 * which decide how later load errors are reported and which options and navigation actions are
 * available. Video handling chooses between a thumbnail and the downloaded video through
 * OrderVideoManager, and videoSource is set only on the refreshOrder path. User actions become
 * coordinator actions, analytics events or view calls.
 */
package com.ixbevex.orders.presentation.progress

import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.data.download.OrderVideoManager
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.ImageShownReason
import com.ixbevex.analytics.events.trackMessageToDriverSelectedEvent
import com.ixbevex.analytics.events.trackOrderCancelledEvent
import com.ixbevex.analytics.events.trackOrderProgressImageShownEvent
import com.ixbevex.analytics.events.trackOrderProgressProductListExpandedEvent
import com.ixbevex.analytics.events.trackOrderProgressViewedEvent
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreentity.entity.MediaItem
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreentity.entity.order.CancellationStatus
import com.ixbevex.coreentity.entity.order.CustomItem
import com.ixbevex.coreentity.entity.order.OrderCancelReason
import com.ixbevex.coreentity.entity.order.OrderVideo
import com.ixbevex.coreentity.entity.settings.SupportChannels
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.orders.ui.progress.OrderProgressFeature
import com.ixbevex.coreentity.entity.exception.DownloadFileException
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.CatalogProductItem
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.orders.presentation.history.OrderListItem
import media.MediaType
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import moxy.InjectViewState
import moxy.presenterScope
import timber.log.Timber
import java.io.IOException
import java.util.Optional
import java.util.concurrent.TimeUnit

@InjectViewState
class OrderProgressPresenter constructor(
    private val orderId: String,
    private val sessionInteractor: SessionInteractor,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val orderInteractor: OrderInteractor,
    private val chatInteractor: ChatInteractor,
    private val appUpdateInteractor: AppUpdateInteractor,
    private val timeCorrectionInteractor: TimeCorrectionInteractor,
    private val notificationManager: NotificationManager,
    private val appInfo: AppInfo,
    private val localeManager: LocaleManager,
    private val orderVideoManager: OrderVideoManager,
    private val payNowService: PayNowService,
    private val payNowManager: PayNowManager,
    private val errorHandler: ErrorHandler,
    private val coordinator: FeatureCoordinator<OrderProgressFeature.Action>,
) : RxMvpPresenter<OrderProgressView>() {

    /**
     * Set only by createVideoSource on the refreshOrder path; notification and polling reloads use
     * orderPairSource, which never touches it, so it holds the last orderVideo seen by
     * refreshOrder.
     */
    private var videoSource: OrderVideo? = null
    /**
     * True when the manager already had the video at the last showVideoState; in that case
     * onVideoThumbnailLoaded skips its own download.
     */
    private var isVideoAvailable = false
    /**
     * Latest loaded order wrapped for the view; null until the first success, and every action
     * that needs the order does nothing while it is null.
     */
    private var orderState: OrderListItem.OrderItem? = null
    /**
     * Becomes true on the first successful load and is never reset; it moves error reporting from
     * full-screen errors to the error handler and makes attachView reload.
     */
    private var hasOrder = false
    /**
     * True after the thumbnail loaded and false after it failed; it only decides whether
     * onVideoError sends the FAILED_TO_LOAD_VIDEO event.
     */
    private var isVideoRequested = false
    /**
     * While non-null, startVideoPolling returns at once; the field keeps its value after takeUntil
     * completes the stream, so polling starts at most once per presenter.
     */
    private var videoTimer: Disposable? = null

    /**
     * Cold: each subscription fetches the order again and zips it with the time correction, so
     * both must succeed; unlike refreshOrder it skips createVideoSource and the viewed event.
     */
    private val orderPairSource: Single<Pair<Order, Long>> = orderInteractor.getOrder(orderId)
        .zipWith(timeCorrectionInteractor.timeCorrectionSec) { order, time -> order to time }
        .observeOn(AndroidSchedulers.mainThread())

    override fun onFirstViewAttach() {
        Timber.w("Order progress, id = $orderId")
        start()
    }

    /**
     * Reloads only after an order has loaded once, so a re-attached view gets fresh data without
     * the loading state; before that, the load started by start handles the first result.
     */
    override fun attachView(view: OrderProgressView?) {
        super.attachView(view)
        // Analytics stays on only while a view is attached; detachView turns it off again.
        payNowManager.enableAnalytics()
        if (hasOrder) {
            addDisposable(orderPairSource.subscribe({ onOrderLoaded(it) }, { onOrderLoadError(it) }))
        }
    }

    override fun detachView(view: OrderProgressView?) {
        super.detachView(view)
        payNowManager.disableAnalytics()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The polling subscription is kept in its own field rather than passed to addDisposable,
        // so it is disposed here.
        videoTimer?.dispose()
    }

    fun start() {
        viewState.showMapVideoContainerLoading()
        refreshOrder()
        observeNotifications()
    }

    fun onBackPressed() {
        coordinator.execute(OrderProgressFeature.Action.Exit())
    }

    fun showDriverDetails() {
        orderState?.order?.driver?.let {
            coordinator.execute(OrderProgressFeature.Action.OpenDriverDetails(it))
        }
    }

    /**
     * cancelOrder emits a Boolean; filter passes only true, so a false result completes without
     * closing the screen or showing an error.
     */
    fun onCancelOrderConfirmed() {
        addDisposable(
            orderInteractor.cancelOrder(orderId)
                .filter { it }
                .subscribe({ closeOrder() }, { errorHandler.handle(it) })
        )
    }

    fun onMapClicked() {
        orderState?.order?.let {
            coordinator.execute(OrderProgressFeature.Action.OpenMap(it))
        }
    }

    fun onReloadClicked() {
        refreshOrder()
    }

    fun onCustomItemImageClicked(customItem: CustomItem) {
        // Custom item media carry the order entity's type; the viewer takes the common one of the
        // same name.
        val mediaItems = customItem.mediaItems.map {
            // Enum valueOf throws IllegalArgumentException when the type name has no matching
            // MediaType constant.
            MediaItem(it.thumbnail, it.url, MediaType.valueOf(it.type.name))
        }
        viewState.showMediaViewer(mediaItems, false)
    }

    fun onProductImageClicked(productItem: CatalogProductItem) {
        // A missing product, a null list or an empty list returns before the viewer opens.
        val mediaItems = productItem.product?.mediaItems?.takeIf { it.isNotEmpty() } ?: return
        viewState.showMediaViewer(mediaItems, true)
    }

    fun onVideoThumbnailLoaded() {
        // The flag is set before any download so that a later DownloadFileException is tracked.
        isVideoRequested = true
        if (!isVideoAvailable) {
            Analytics.trackOrderProgressImageShownEvent(orderId, ImageShownReason.VIDEO_IS_LOADING)
            // Does nothing if the order had no media, because createVideoSource then never sets
            // videoSource.
            videoSource?.let { loadVideoUrl(it.videoUrl) }
        }
    }

    fun onVideoThumbnailLoadingFailed() {
        isVideoRequested = false
        // A failed thumbnail still starts the download, but with isVideoRequested false its
        // download failure is not tracked.
        videoSource?.let { loadVideoUrl(it.videoUrl) }
    }

    fun observeNotifications() {
        addDisposable(
            notificationManager.notifications
                .filter { isOrderStatusTask(it) }
                .switchMap {
                    // switchMap drops a reload still in flight when a newer matching notification
                    // arrives; each reload error is reported and swallowed, so the notification
                    // subscription stays alive.
                    orderPairSource.toObservable()
                        .doOnError { e -> onOrderLoadError(e) }
                        .onErrorResumeNext(Observable.empty())
                }
                .subscribe({ onOrderLoaded(it) }, { this.onOrderLoadError(it) })
        )
    }

    /**
     * Support channels are fetched each time the options open, and the list is built from the
     * orderState current at that moment.
     */
    fun onOptionsClicked() {
        addDisposable(
            mobileSettingsInteractor.getSupportChannels()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ showOrderOptions(it) }, { errorHandler.handle(it) })
        )
    }

    fun onContactDriverClicked() {
        // Driver options are offered without checking for a driver; a missing phone number or id
        // makes the chosen option do nothing.
        viewState.showOrderOptions(listOf(OrderOption.CALL_DRIVER, OrderOption.CHAT_DRIVER))
    }

    fun onOrderOptionClicked(orderOption: OrderOption) {
        val state = orderState ?: return
        when (orderOption) {
            OrderOption.CALL_SUPPORT -> openCallSupport(state.order.supportPhoneNumber)
            OrderOption.CALL_DRIVER -> dialPhone(state.order.driver?.phoneNumber)
            OrderOption.CHAT_SUPPORT -> coordinator.execute(OrderProgressFeature.Action.OpenSupportConversation())
            OrderOption.CHAT_DRIVER -> chatWithDriver(state)
            OrderOption.CANCEL_ORDER -> viewState.showCancelOrderConfirmationDialog(state.order)
        }
    }

    fun onProductClicked(productItem: CatalogProductItem) {
        productItem.product?.let { coordinator.execute(OrderProgressFeature.Action.OpenProduct(it)) }
    }

    fun logOrderTapped() {
        orderState?.order?.let {
            Analytics.trackOrderProgressProductListExpandedEvent(
                it.id,
                it.kind,
                it.status,
            )
        }
    }

    private fun closeOrder() {
        // The OWNER cancel event is sent only when an order is loaded, but the screen exits either
        // way.
        orderState?.order?.let {
            Analytics.trackOrderCancelledEvent(
                it.id,
                it.kind,
                it.status,
                OrderCancelReason.OWNER,
                it.promoCodeInfo,
            )
        }
        coordinator.execute(OrderProgressFeature.Action.Exit())
    }

    private fun onOrderLoaded(pair: Pair<Order, Long>) {
        // Every successful load, from refresh, notification or polling, passes through here, so
        // pay-now is shown again and the item is rebuilt with the current user id each time.
        hasOrder = true
        payNowManager.showPayNow()
        val orderItem = OrderListItem.OrderItem(pair.first, sessionInteractor.getUserIdValue(), null, null, null)
        orderState = orderItem
        presentOrder(orderItem, pair.second)
    }

    private fun onOrderLoadError(e: Throwable) {
        // For example, an IOException on the first load shows the network error screen, while the
        // same error after a successful load goes to errorHandler.
        if (hasOrder) {
            errorHandler.handle(e)
        } else {
            // No order has ever loaded, so pay-now is hidden and the screen state depends on the
            // error.
            payNowManager.hidePayNow()
            when (e) {
                is IOException -> viewState.showNetworkError()
                is ServerError -> viewState.showServerError()
                else -> errorHandler.handle(e)
            }
        }
    }

    private fun onVideoError(e: Throwable) {
        // Every video error is logged; only a download failure after the thumbnail had loaded is
        // tracked.
        Timber.e(e)
        if (e is DownloadFileException && isVideoRequested) {
            Analytics.trackOrderProgressImageShownEvent(orderId, ImageShownReason.FAILED_TO_LOAD_VIDEO)
        }
    }

    private fun showOrderOptions(supportChannels: SupportChannels) {
        viewState.showOrderOptions(buildOrderOptions(supportChannels))
    }

    private fun refreshOrder() {
        viewState.showLoading()
        // Called on every refresh, the retry button included.
        payNowService.loadBelsaRen()
        val source = orderInteractor.getOrder(orderId)
            .flatMap { createVideoSource(it) }
            .doOnSuccess {
                Analytics.trackOrderProgressViewedEvent(
                    it.id,
                    it.kind,
                    it.status,
                )
            }
            .zipWith(timeCorrectionInteractor.timeCorrectionSec) { order, time -> order to time }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onOrderLoaded(it) }, { onOrderLoadError(it) })
        addDisposable(source)
    }

    private fun loadVideoUrl(url: String) {
        val viewState = viewState
        val timer = orderVideoManager.getVideo(url)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewState.showVideo(it) }, { onVideoError(it) })
        // Each call adds one subscription to the presenter's disposables; showVideo runs on the
        // main thread.
        addDisposable(timer)
    }

    private fun dialPhone(phone: String?) {
        // A null or blank number is ignored without any message.
        if (!phone.isNullOrBlank()) {
            coordinator.execute(OrderProgressFeature.Action.MakeCall(phone))
        }
    }

    private fun openCallSupport(phone: String?) {
        if (!phone.isNullOrBlank()) {
            coordinator.execute(OrderProgressFeature.Action.OpenCallSupport(phone))
        }
    }

    private fun chatWithDriver(item: OrderListItem.OrderItem) {
        // The event is tracked even when the driver has no id and no chat opens.
        Analytics.trackMessageToDriverSelectedEvent(item.order.kind)
        item.order.driver?.id?.let { driverId ->
            presenterScope.launch {
                // Cancellation is rethrown; any other failure goes to the error handler.
                val result = try {
                    Result.success(
                        fetchUpdateMessage()
                            ?: OrderProgressFeature.Action.OpenConversation(
                                chatInteractor.createPeerToPeerConversation(driverId, driverIdToHideAfterTimeout = driverId).await()
                            )
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                result.onSuccess { coordinator.execute(it) }
                    .onFailure { errorHandler.handle(it) }
            }
        }
    }

    private fun presentOrder(item: OrderListItem.OrderItem, timeCorrection: Long) {
        viewState.showOrder(item, timeCorrection)
        // Orders without a video, or allowed to show the map, get the map; otherwise the video
        // thumbnail is shown and polling waits for the map.
        val video = videoSource
        // Example: canShowMap null makes `!= false` true, so the map is shown; only an explicit
        // false combined with a known video shows the video.
        if (video == null || item.order.videoParams?.canShowMap != false) {
            viewState.showMap(item)
        } else {
            showVideoState(video)
            startVideoPolling()
        }
    }

    private fun showVideoState(video: OrderVideo) {
        // An already loaded video plays at once; otherwise the thumbnail is shown and the download
        // waits for the thumbnail callbacks.
        isVideoAvailable = orderVideoManager.isVideoLoaded(video.videoUrl)
        if (!isVideoAvailable) viewState.showVideoThumbnail(video.thumbnailUrl)
        else loadVideoUrl(video.videoUrl)
    }

    private fun startVideoPolling() {
        if (videoTimer != null) return
        val item = orderState
        val order = item?.order
        val params = order?.videoParams
        // Without an order, video params or interval, videoTimer stays null, so a later
        // presentOrder can try to start polling again.
        videoTimer = if (item == null || order == null || params == null) {
            null
        } else {
            val delaySeconds = params.intervalToRequestShowMap
            if (delaySeconds != null) {
                // Example: with an interval of 10, the first reload comes after 10 s and then
                // every 10 s; concatMap finishes each reload before starting the next one, and
                // takeUntil lets through the first order whose canShowMap is true before
                // completing, so onOrderLoaded then shows the map.
                Observable.interval(delaySeconds, TimeUnit.SECONDS)
                    .concatMap {
                        orderPairSource.toObservable()
                            .doOnError { e -> errorHandler.handle(e) }
                            .onErrorResumeNext(Observable.empty())
                    }
                    .takeUntil { it.first.videoParams?.canShowMap == true }
                    .subscribe({ onOrderLoaded(it) }, { errorHandler.handle(it) })
            } else {
                null
            }
        }
    }

    private fun buildOrderOptions(supportChannels: SupportChannels): List<OrderOption> {
        // Example: with call and chat enabled and a possible, unfinished delivery order, the
        // result is CALL_SUPPORT, CHAT_SUPPORT, CANCEL_ORDER; for a non-delivery order only the
        // first two remain.
        val result = mutableListOf<OrderOption>()
        if (supportChannels.isCallSupportEnabled) result.add(OrderOption.CALL_SUPPORT)
        if (supportChannels.isChatSupportEnabled) result.add(OrderOption.CHAT_SUPPORT)
        val cancellation = orderState?.order?.cancellation?.state
        // Cancel is offered only when cancellation is possible, the order is not finished and it
        // is a delivery order; support options are independent.
        if (cancellation == CancellationStatus.POSSIBLE) {
            val order = orderState?.order
            // A finished order returns early, so it keeps only the support options.
            if (order != null && order.isFinished) {
                return result
            }
            val item = orderState
            if (item != null && item.isDelivery) result.add(OrderOption.CANCEL_ORDER)
        }
        return result
    }

    private suspend fun fetchUpdateMessage(): OrderProgressFeature.Action? {
        // Any error here propagates to the catch in chatWithDriver, so the conversation is not
        // opened.
        val info = appUpdateInteractor.chatUpdateInfo
            .await()
        return if (info.isNewerThan(appInfo.applicationVersion)) {
            // The update link is localized to the current app language.
            OrderProgressFeature.Action.OpenAppUpdate(info.updateUrl.localize(localeManager.language))
        } else {
            null
        }
    }

    private fun createVideoSource(order: Order): Single<Order> {
        // Without a media URL the video source is left unchanged and the order is passed on.
        order.videoParams?.orderVideo?.let { videoSource = it }
        // Wrapped in a Single so it fits into flatMap in refreshOrder; the order itself passes
        // through unchanged.
        return Single.just(order)
    }

    // Only order status, driver acceptance and timer changes trigger a reload.
    private fun isOrderStatusTask(notification: Notification): Boolean {
        // Notifications that are not tasks, or tasks with no data, give null, which matches no
        // type, so the result is false.
        val data = (notification as? Notification.Task)?.userTask?.data
        return data is UserTaskData.OrderStatusChanged || data is UserTaskData.OrderAcceptedByDriver ||
            data is UserTaskData.TimerStateChanged
    }
}
