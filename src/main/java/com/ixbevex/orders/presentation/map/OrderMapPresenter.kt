/*
 * Drives the full-screen order map. On the first view attach it draws the order it was built with,
 * starts the PayNow load and logs an analytics event. It then listens for order-related
 * notifications and, for each one, fetches the order again by the same id to redraw the map and
 * reload PayNow. PayNow analytics are on while a view is attached and off after it detaches. Back
 * presses are sent to the feature coordinator as an exit action.
 */
package com.ixbevex.orders.presentation.map

import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.paynow.utils.PayNowManager
import com.ixbevex.core.model.interactor.notification.NotificationManager
import timber.log.Timber
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackOrderProgressFullMapViewedEvent
import com.ixbevex.orders.ui.map.OrderMapFeature
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.orders.presentation.map.OrderMapView
import moxy.InjectViewState

@InjectViewState
public class OrderMapPresenter(
    private val order: Order,
    private val orderInteractor: OrderInteractor,
    private val notificationManager: NotificationManager,
    private val payNowService: PayNowService,
    private val payNowManager: PayNowManager,
    private val coordinator: FeatureCoordinator<OrderMapFeature.Action>,
) : RxMvpPresenter<OrderMapView>() {

    override fun onFirstViewAttach() {
        Timber.d("Order map, id = ${order.id}")

        showOrderDetails()
    }

    override fun attachView(view: OrderMapView) {
        super.attachView(view)
        payNowManager.enableAnalytics()
    }

    override fun detachView(view: OrderMapView) {
        super.detachView(view)
        payNowManager.disableAnalytics()
    }

    /**
     * Each call adds another notification subscription, so calling this again after
     * onFirstViewAttach doubles the refreshes.
     */
    public fun showOrderDetails() {
        subscribeToOrderUpdates()
        payNowService.loadBelsaRen()
        // Draws the order passed to the constructor. Later redraws come through showOrder.
        viewState.updateMap(order)
        payNowManager.showPayNow()
        Analytics.trackOrderProgressFullMapViewedEvent(
            order.id,
            order.kind,
            order.status,
        )
    }

    public fun onBackPressed() {
        coordinator.execute(OrderMapFeature.Action.Exit())
    }

    public fun onMyLocationClicked() {
        viewState.moveCameraToDefaultPosition()
    }

    private fun subscribeToOrderUpdates() {
        val disposable = notificationManager.notifications
            .filter {
                // Only task notifications whose data is a status change or a driver acceptance
                // trigger a refetch. All other notifications are dropped.
                it is Notification.Task &&
                        (it.userTask.data is UserTaskData.OrderStatusChanged ||
                                it.userTask.data is UserTaskData.OrderAcceptedByDriver)
            }
            .switchMapMaybe {
                orderInteractor.getOrder(order.id)
                    .toMaybe()
                    .doOnError { Timber.e(it) }
                    .onErrorComplete()
            }
            .subscribe(this::showOrder) { Timber.e(it) }
        addDisposable(disposable)
    }

    /**
     * The parameter shadows the field, which keeps the original order. Later fetches still use the
     * original id.
     */
    private fun showOrder(order: Order) {
        viewState.updateMap(order)
        payNowService.loadBelsaRen()
    }
}
