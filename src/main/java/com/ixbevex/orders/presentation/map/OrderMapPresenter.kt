package com.ixbevex.orders.presentation.map

import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.paynow.utils.PayNowManager
import app.offline.OfflineSyncSession
import app.crashreporting.Logger
import crypto.LogSink
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import app.push4.AppNotification
import app.analytics.events.OrderAnalyticsEvents
import analytics5.AnalyticsManager
import app.di16.OrderMapFeature
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.orders.presentation.map.OrderMapView
import moxy.InjectViewState

@InjectViewState
public class OrderMapPresenter(
    private val order: Order,
    private val orderInteractor: OrderInteractor,
    private val notificationManager: OfflineSyncSession,
    private val payNowService: PayNowService,
    private val payNowManager: PayNowManager,
    private val crashTracker: Logger,
    private val coordinator: FeatureCoordinator<FeatureAction>,
) : RxMvpPresenter<OrderMapView>() {

    override fun onFirstViewAttach() {
        crashTracker.warn("Order map, id = ${order.orderId}")

        showOrderDetails()
    }

    override fun attachView(view: OrderMapView) {
        super.attachView(view)
        // Pay-now handling follows view attach and detach, so it runs only while a view is
        // present.
        payNowManager.onViewAttached()
    }

    override fun detachView(view: OrderMapView) {
        super.detachView(view)
        payNowManager.onViewDetached()
    }

    public fun showOrderDetails() {
        // Subscribing happens before the first render, so an update arriving during setup still
        // reaches the view.
        subscribeToOrderUpdates()
        payNowService.clear()
        viewState.showOrder(order)
        payNowManager.onOrderShown()
        OrderAnalyticsEvents.trackOrderProgressFullMapViewed(
            AnalyticsManager,
            order.orderId,
            order.orderKind,
            order.status,
        )
    }

    public fun navigateToChat() {
        // Chat navigation is sent to the coordinator as an empty action.
        coordinator.execute(OrderMapFeature.Action.EmptyAction())
    }

    public fun onCloseClicked() {
        viewState.close()
    }

    private fun subscribeToOrderUpdates() {
        // Refetches the order only for user-task notifications about a status change or driver
        // acceptance; other notifications are filtered out.
        val disposable = notificationManager.getSnapshot()
            .M {
                it is AppNotification.UserTaskNotification &&
                        (it.userTask.findOrderId() is UserTaskData.OrderStatusChanged ||
                                it.userTask.findOrderId() is UserTaskData.OrderAcceptedByDriver)
            }
            .W0 { orderInteractor.fetchOrder(order.orderId) }
            .subscribe(this::showOrder, LogSink::error)
        // Tied to the presenter's disposables so the subscription does not outlive it.
        addDisposable(disposable)
    }

    /**
     * Shows a refetched order; the constructor order field is left unchanged, so analytics and
     * refetches keep using the original id.
     */
    private fun showOrder(order: Order) {
        viewState.showOrder(order)
        payNowService.clear()
    }
}
