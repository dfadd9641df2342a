/*
 * Drives the cancelled-order screen: it loads the order, the contact list and the current user id
 * together, renders them, and lets the user pick a decline reason and comment before confirming
 * the cancellation. The combined result is kept in orderInfo, which every user action needs, so
 * actions before the first successful load do nothing. Comment and reason edits are held here and
 * redrawn through showOrderContent, and cancelOrder sends them to the server. After a confirmed
 * cancellation a full-screen notification is shown and the screen closes, and load and cancel
 * failures share one error mapping.
 */
package com.ixbevex.ordercancelled.presentation

import io.reactivex.Single
import com.ixbevex.analytics.Analytics
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.CatalogProductItem
import com.ixbevex.coreentity.entity.order.CustomerOrderDeclineReason
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderCancellationInfo
import com.ixbevex.coreentity.entity.order.OrderUser
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import coordinator.MainCoordinator
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import io.reactivex.functions.Function3
import app.order3.OrderCustomerDeclineOption
import app.analytics.events.OrderAnalyticsEvents
import moxy.InjectViewState
import navigation.ScreenSourceCache
import app.tracking2.FullScreenNotificationShower
import com.ixbevex.core.model.interactor.order.OrderInteractor
import orders.findDropoffContact
import orders.findPickupContact
import app.order5.isCreatedByUser
import app.view.payment.DeclineOptionsFactory
import app.view.payment.PaymentOrderItem
import app.view.payment.PaymentView
import app.route.AppScreen
import app.route.ScreenRoute
import app.order2.OrderCancelledScreens
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import java.io.IOException
import com.ixbevex.coreentity.entity.MediaItem

@InjectViewState
class OrderCancelledPresenter(
    private val orderId: String,
    private val orderInteractor: OrderInteractor,
    private val contactInteractor: ContactInteractor,
    private val sessionInteractor: SessionInteractor,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val errorHandler: ErrorHandler,
    private val crashTracker: CrashTracker,
    private val resourceManager: ResourceManager,
    private val fullScreenNotificationShower: FullScreenNotificationShower,
    private val coordinator: MainCoordinator,
    private val appScreen: AppScreen,
    private val navigationSourceCache: ScreenSourceCache
) : RxMvpPresenter<PaymentView>() {
    override fun onFirstViewAttach() {
        crashTracker.warn("Order cancelled, id = $orderId")
        loadOrder()
    }

    private var orderInfo: OrderInfo? = null
    /**
     * Set to PROGRESS while a request runs, CONTENT_LOADED after success and ERROR after failure;
     * it only gates the redraw in setComment and setSelectedReasonIndex.
     */
    private var state: OrderCancelledState = OrderCancelledState.PROGRESS
    /**
     * The user's own decline comment, separate from the order comment chosen in showOrderContent;
     * null until setComment is called.
     */
    private var comment: String? = null
    private var selectedReasonIndex: Int? = null

    fun showUserMediaItems(items: List<MediaItem>) {
        viewState.showMediaViewer(items, false)
    }

    fun showMediaItems(items: List<MediaItem>) {
        viewState.showMediaViewer(items, true)
    }

    /**
     * Ignored until the order has loaded; after that the value is always stored but only redrawn
     * while content is shown.
     */
    fun setComment(comment: String?) {
        val orderInfo = orderInfo ?: return
        this.comment = comment
        if (state == OrderCancelledState.CONTENT_LOADED) {
            showOrderContent(orderInfo)
        }
    }

    /**
     * Stores an index into orderInfo.declineOptions without a range check; cancelOrder treats an
     * out-of-range index like no selection.
     */
    fun setSelectedReasonIndex(index: Int) {
        val orderInfo = orderInfo ?: return
        this.selectedReasonIndex = index
        if (state == OrderCancelledState.CONTENT_LOADED) {
            showOrderContent(orderInfo)
        }
    }

    fun openStatusDetails() {
        val orderInfo = orderInfo ?: return
        coordinator.inject(OrderCancelledScreens.Action.OpenOrder(orderInfo.order))
    }

    fun onProductClick(productItem: CatalogProductItem) {
        // The source route is recorded before navigation, even when the item has no product and
        // nothing is opened.
        navigationSourceCache.put(
            ScreenRoute.NamedScreenRoute(appScreen),
            ScreenRoute.NamedScreenRoute(AppScreen.PRODUCT_DETAILS)
        )
        productItem.product?.let { coordinator.inject(OrderCancelledScreens.Action.OpenProduct(it)) }
    }

    fun retryLoad() {
        loadOrder()
    }

    fun loadOrder() {
        // Any error that reaches the zip goes to showError instead of onOrderLoaded. Decline
        // options are built once per load from the order.
        val disposable = Single.zip(
            orderInteractor.getOrder(orderId),
            contactInteractor.contactList().P().E(emptyList()),
            sessionInteractor.getUserId().P().z { it.get() },
            Function3<Order, List<OrderUser>, String, OrderInfo> { order, contactList, userIdValue ->
                OrderInfo(order, contactList, userIdValue, DeclineOptionsFactory.createOptions(order, resourceManager))
            }
        )
            .doOnSubscribe {
                state = OrderCancelledState.PROGRESS
                viewState.showComplete()
            }
            .subscribe(
                { orderInfo -> onOrderLoaded(orderInfo) },
                { throwable -> showError(throwable) }
            )

        addDisposable(disposable)
    }

    private fun onOrderLoaded(orderInfo: OrderInfo) {
        state = OrderCancelledState.CONTENT_LOADED
        this.orderInfo = orderInfo
        OrderAnalyticsEvents.trackOrderLoaded(Analytics, orderInfo.order)
        showOrderContent(orderInfo)
    }

    private fun showOrderContent(orderInfo: OrderInfo) {
        val userId = orderInfo.userIdValue
        val order = orderInfo.order
        val paymentOrderItem = PaymentOrderItem(order, order.findPickupContact(orderInfo.contactList), order.findDropoffContact(orderInfo.contactList))

        // Picks the comment meant for the current user: the creator sees the order's own comment,
        // and the pickup or dropoff user sees the peer comment on their leg. Anyone else gets
        // none, and the first matching branch wins.
        val comment = when {
            order.isCreatedByUser(userId) -> order.comment
            userId == order.pickUp?.user?.id -> order.pickUp?.peerComment
            userId == order.dropOff?.user?.id -> order.dropOff?.peerComment
            else -> null
        }
        // The last argument enables confirming. With no decline options it is true at once, with
        // three options and no selection it is false, and any chosen index makes it true.
        viewState.showContent(paymentOrderItem, userId, comment, orderInfo.declineOptions, this.comment, selectedReasonIndex, orderInfo.declineOptions.isEmpty() || selectedReasonIndex != null)
    }

    private fun showError(throwable: Throwable) {
        state = OrderCancelledState.ERROR
        // Network failures offer a retry, server errors show the empty state, and everything else
        // goes to the shared handler.
        when (throwable) {
            is IOException -> viewState.showRetry()
            is ServerError -> viewState.showEmptyState()
            else -> errorHandler.handle(throwable)
        }
    }

    fun loadSupportChannels() {
        val disposable = mobileSettingsInteractor.getAfternoonSlot()
            .doOnSubscribe { state = OrderCancelledState.PROGRESS }
            .subscribe(
                { supportChannels ->
                    state = OrderCancelledState.CONTENT_LOADED
                    // Chat alone skips the dialog and opens chat directly; any other combination,
                    // including both channels or neither, shows the dialog.
                    if (supportChannels.chatSupportEnabled && !supportChannels.callSupportEnabled) {
                        openChatSupport()
                    } else {
                        viewState.showSupportDialog(supportChannels)
                    }
                },
                { error ->
                    state = OrderCancelledState.ERROR
                    errorHandler.handle(error)
                    // A failure closes the screen after the error is reported.
                    viewState.showFinish()
                }
            )

        addDisposable(disposable)
    }

    fun cancelOrder() {
        val orderInfo = orderInfo ?: return
        val order = orderInfo.order
        // A null index becomes -1, so getOrNull yields null and the cancellation is sent without a
        // reason. An index of 5 with three options does the same.
        val selectedOption = orderInfo.declineOptions.getOrNull(selectedReasonIndex ?: -1)
        val declineReason = selectedOption?.let {
            buildDeclineReason(it, comment)
        }

        val disposable = orderInteractor.cancel(order.orderId, OrderCancellationInfo(declineReason))
            .r { state = OrderCancelledState.PROGRESS }
            .C(
                {
                    onCancelSucceeded(order, selectedOption)
                },
                { throwable -> showError(throwable) }
            )

        addDisposable(disposable)
    }

    private fun onCancelSucceeded(order: Order, declineOption: OrderCustomerDeclineOption?) {
        state = OrderCancelledState.CONTENT_LOADED

        // The user's comment is tracked even when no reason was chosen; the reason name and
        // position are then null.
        OrderAnalyticsEvents.trackOrderCancellationConfirmed(
            Analytics,
            orderId = order.orderId,
            orderType = order.orderKind,
            cancelReason = declineOption?.name,
            cancellationReasonId = declineOption?.position,
            declineCommentUsed = comment
        )

        showCancelledNotification()
    }

    private fun buildDeclineReason(option: OrderCustomerDeclineOption, comment: String?): CustomerOrderDeclineReason {
        return CustomerOrderDeclineReason(option.id, option.name, comment)
    }

    fun onNotificationRequested() {
        showCancelledNotification()
    }

    fun callCustomer(phone: String) {
        coordinator.inject(OrderCancelledScreens.Action.CallPhone(phone))
    }

    fun openChatSupport() {
        coordinator.inject(OrderCancelledScreens.Action.Retry())
    }

    private fun showCancelledNotification() {
        // Reached both after a confirmed cancellation and from onNotificationRequested, so each
        // call shows the notification and closes the screen again.
        fullScreenNotificationShower.showNotification(orderId, UserTaskData.OrderCancelled::class.java)
        coordinator.inject(OrderCancelledScreens.Action.Close())
    }

    private enum class OrderCancelledState {
        PROGRESS, CONTENT_LOADED, ERROR
    }

    /**
     * Holds one load's combined result and is replaced only by a later successful load, so a
     * failed retry keeps the previous data and actions still use it.
     */
    data class OrderInfo(
        val order: Order,
        val contactList: List<OrderUser>,
        val userIdValue: String,
        val declineOptions: List<OrderCustomerDeclineOption>
    )
}
