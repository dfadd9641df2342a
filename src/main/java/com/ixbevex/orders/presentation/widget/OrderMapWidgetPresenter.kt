package com.ixbevex.orders.presentation.widget

import app.callbacks4.ProviderSet
import legs.sumLegDurationsOfKind
import app.chat.state.ValueStream
import app.driver.DriverLocationService
import app.imaging.PolygonUtils
import app.map.model.LatLng2
import app.map.model.LatLngBounds as LatLngBounds2
import app.order5.LegKind
import app.order5.OrderKind2
import com.ixbevex.coreentity.entity.order.OrderStatus as OrderStatus2
import model.isAwaitingAssignment
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import rx.applySchedulers
import area.service.AreaService
import io.reactivex.Observable
import com.ixbevex.coreentity.entity.order.DirectionsRoute
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.corestomp.entity.StompCurrentDriverRoute
import com.ixbevex.corestomp.entity.StompDriverInfo
import com.ixbevex.corestomp.entity.StompDriverLocation
import com.ixbevex.corestomp.entity.StompFreeDriversLocation
import com.ixbevex.orders.presentation.history.HistoryListItem.OrderItem
import timber.log.Timber
import kotlin.jvm.optionals.getOrNull
import map.DriverMapView
import moxy.InjectViewState
import moxy.presenterScope
import kotlinx.coroutines.launch
import com.ixbevex.core.model.interactor.session.SessionInteractor
import java.util.Optional
import java.util.concurrent.TimeUnit

/**
 * Map widget presenter for one order; live driver location and route subscriptions are started
 * only once, for the first order received.
 */
@InjectViewState
class OrderMapWidgetPresenter(
    private val sessionInteractor: SessionInteractor,
    private val welleLorInteractor: AreaService,
    private val stompService: DriverLocationService,
    private val uiLocalizator: DateFormatter,
    private val errorHandler: ErrorHandler,
    private val schedulerProvider: ProviderSet
) : RxMvpPresenter<DriverMapView>() {

    private val subscriptions = io.reactivex.disposables.CompositeDisposable()
    private val driverRefreshSubject = ValueStream()
    private val orderUpdateSubject = ValueStream()
    /**
     * Null until the first order arrives; methods that read it return early or treat positions as
     * absent while it is null.
     */
    private var currentOrderState: OrderItem? = null

    override fun onDestroy() {
        subscriptions.g()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        val orderMapObservable = Observable.j(
            driverRefreshSubject.stream(),
            orderUpdateSubject.stream(),
            sessionInteractor.getUserId().P().E(Optional.empty()).M()
        ) { refresh: Boolean, order: Order, sessionOptional: Optional<String> ->
            Triple(refresh, order, sessionOptional)
        }

        val disposable = orderMapObservable
            .subscribe({ (_, order, sessionOptional) ->
                // Live subscriptions are started only for the first received order
                val isFirstLoad = currentOrderState == null
                // An empty session Optional becomes a null user id; the other three fields are
                // always null here.
                setCurrentOrder(OrderItem(order, sessionOptional.getOrNull(), null, null, null))
                showOrderDetails(currentOrderState!!)
                showMapBounds()

                // Live subscriptions keep the first order's id; a later order with another id
                // reuses them and only requests free drivers again.
                if (isFirstLoad) {
                    publishDriverLocationFromOrder(currentOrderState!!)
                    subscribeDriverLocation(order.orderId)
                    subscribeCurrentRoute(order.orderId)
                    scheduleRouteRefresh(currentOrderState!!)
                } else {
                    loadDirections(currentOrderState!!)
                }
            }, {
                Timber.a.e(it)
            })

        addDisposable(disposable)
    }

    fun showMapBounds() {
        val orderItem = currentOrderState ?: return

        val bounds = buildRouteBounds(orderItem)
        if (bounds != null) {
            viewState.moveCameraToBounds(bounds)
        } else {
            focusOnOrder(orderItem)
        }
    }

    /**
     * With no order yet, only the stream value is set and nothing is published.
     */
    fun refreshDriverLocation() {
        driverRefreshSubject.setValue(true)
        publishDriverLocationFromOrder(currentOrderState ?: return)
    }

    fun onOrderUpdated(updatedOrder: Order) {
        orderUpdateSubject.setValue(updatedOrder)
    }

    fun subscribeDriverLocation(orderId: String) {
        val subscription = stompService.getDriverById(orderId)
            .filter { it is StompDriverInfo.DriverLocation2 }
            .l0 { (it as StompDriverInfo.DriverLocation2).location }
            .subscribe({
                onDriverLocationUpdate(it)
            }, {
                errorHandler.handle(it)
            })

        subscriptions.b(subscription)
    }

    /**
     * Pay-now-with-retry orders show the driver only in the drop-off phase, others in pick-up or
     * drop-off; otherwise every driver marker is cleared.
     */
    private fun onDriverLocationUpdate(driverLocation: StompDriverLocation) {
        val orderItem = currentOrderState ?: return

        var visible = isPickUpPhase() || isDropOffPhase()

        if (orderItem.isOrderPayNowWithRetry) {
            visible = isDropOffPhase()
        }

        if (!visible) {
            viewState.clearDriversMarkers()
            return
        }

        viewState.showDriverLocation(driverLocation)

    }

    private fun publishDriverLocationFromOrder(orderItem: OrderItem) {
        // A missing heading becomes 0; with no driver or no location nothing is published and the
        // markers stay as they are.
        val location = orderItem.order.driver?.location?.let {
            StompDriverLocation(it.lat, it.lon, it.heading ?: 0)
        }

        if (location != null) {
            onDriverLocationUpdate(location)
        }
    }

    fun subscribeCurrentRoute(orderId: String) {
        val subscription = stompService.getDriverDetails(orderId)
            .subscribe({ currentRoute ->
                applyDriverRoute(currentRoute)
            }, {
                errorHandler.handle(it)
            })

        subscriptions.b(subscription)
    }

    private fun applyDriverRoute(currentRoute: StompCurrentDriverRoute) {
        // Only the first route is used; with none, the previously shown route is left in place.
        val route = currentRoute.directions?.routes?.firstOrNull() ?: return

        var isScheduledOrder = isScheduledOrder()

        var durationToPickupInSeconds: Long? = null
        var durationToDropoffInSeconds: Long? = null

        // Drop-off time is cumulative: pick-up legs 300 s and drop-off legs 600 s give 900 s. With
        // no drop-off sum the drop-off time stays null even when a pick-up time exists.
        if (isScheduledOrder) {
            durationToPickupInSeconds = route.legs.sumLegDurationsOfKind(LegKind.TO_PICKUP)
            durationToDropoffInSeconds = route.legs.sumLegDurationsOfKind(LegKind.TO_DROPOFF)?.plus(durationToPickupInSeconds ?: 0)
        }

        val pickupToDriverTime = durationToPickupInSeconds?.let { uiLocalizator.formatLong(it) }
        val dropOffTimeText = durationToDropoffInSeconds?.let { uiLocalizator.formatLong(it) }
        // Route events that arrive before the first order are dropped.
        val orderItem = currentOrderState ?: return

        showRouteDetails(orderItem, pickupToDriverTime, dropOffTimeText, route)
    }

    private fun showRouteDetails(orderItem: OrderItem, pickupToDriverTime: String?, dropOffTimeText: String?, route: DirectionsRoute?) {
        val routePoints = route?.overviewPolyline?.encodedPath?.let {
            PolygonUtils.decodePolyline(it)
        } ?: emptyList()

        // The drop-off marker and route are always shown; the pick-up marker is shown only for
        // orders the user does not own.
        if (!orderItem.isOrderOwnedByUser) {
            viewState.showPickUpMarker(orderItem.order, pickupToDriverTime)
        }

        viewState.showDropOffMarker(orderItem, dropOffTimeText)
        viewState.showDriverRoute(routePoints)
    }

    fun subscribeFreeDriversLocation() {
        val subscription = stompService.getLocation()
            .subscribe({ locationsModel ->
                onFreeDriversLocation(locationsModel)
            }, {
                errorHandler.handle(it)
            })

        subscriptions.b(subscription)
    }

    private fun onFreeDriversLocation(locationsModel: StompFreeDriversLocation) {
        val orderItem = currentOrderState ?: return

        if (shouldRequestRoute(orderItem)) {
            viewState.setDriversMarkers(locationsModel.driverLocations)
        } else {
            viewState.clearDriversMarkers()
        }
    }

    /**
     * Gates both showing and requesting free drivers: no driver yet, awaiting assignment, a known
     * pick-up location, and not pay-now-with-retry.
     */
    private fun shouldRequestRoute(orderItem: OrderItem): Boolean {
        return !orderItem.isOrderPayNowWithRetry && orderItem.order.pickUp?.address?.location != null && orderItem.order.driver == null && orderItem.order.isAwaitingAssignment()
    }

    // Starts free drivers updates, then requests them for the pickup point after a one second delay
    private fun scheduleRouteRefresh(orderItem: OrderItem) {
        val disposable = io.reactivex.Completable.fromAction { subscribeFreeDriversLocation() }
            .delay(1L, TimeUnit.SECONDS, schedulerProvider.remoteStore)
            .andThen(io.reactivex.Completable.fromAction { loadDirections(orderItem) })
            .applySchedulers()
            .A()

        addDisposable(disposable)
    }

    private fun loadDirections(orderItem: OrderItem) {
        if (!shouldRequestRoute(orderItem)) return
        // Orders that are neither regular nor courier never request free drivers.
        val workerType = workerTypeOf(orderItem.order) ?: return
        val location = orderItem.order.pickUp?.address?.location ?: return

        val disposable = stompService.requestFreeDriversLocationByCurrentUserPosition(
            location.latitude,
            location.longitude,
            workerType
        ).applySchedulers().A()

        addDisposable(disposable)
    }

    private fun workerTypeOf(order: Order): String? {
        return when {
            order.isRegularOrder -> "delivery"
            order.isCourierOrder -> "courier"
            else -> null
        }
    }

    private fun buildRouteBounds(orderItem: OrderItem): LatLngBounds2? {
        // Priority: pick-up and driver, then drop-off and driver, then pick-up and drop-off; null
        // makes the caller fall back to a single focus point.
        return if (isPickUpPhase() && !orderItem.isOrderPayNowWithRetry && getPickupPoint() != null && getDriverPoint() != null) {
            boundsOf(getPickupPoint()!!, getDriverPoint()!!)
        } else if (isDropOffPhase() && getDropoffPoint() != null && getDriverPoint() != null) {
            boundsOf(getDropoffPoint()!!, getDriverPoint()!!)
        } else if (getPickupPoint() != null && getDropoffPoint() != null) {
            boundsOf(getPickupPoint()!!, getDropoffPoint()!!)
        } else {
            null
        }
    }

    private fun boundsOf(vararg points: LatLng2): LatLngBounds2 {
        val builder = LatLngBounds2.Builder()

        points.forEach {
            builder.include(it)
        }

        return builder.build()
    }

    private fun getDriverPoint(): LatLng2? {
        return currentOrderState?.order?.driver?.location?.let { LatLng2(it.lat, it.lon) }
    }

    private fun getDropoffPoint(): LatLng2? {
        return currentOrderState?.order?.dropOff?.address?.location?.let { LatLng2(it.lat, it.lng) }
    }

    private fun getPickupPoint(): LatLng2? {
        return currentOrderState?.order?.pickUp?.address?.location?.let { LatLng2(it.lat, it.lng) }
    }

    private fun centerOnWelleLor() {
        // Runs asynchronously; if the area has no center, the camera does not move.
        presenterScope.launch {
            val area = welleLorInteractor.loadWelleLor()

            var center: LatLng2? = area?.center?.let { LatLng2(it.lat, it.lng) }

            if (center != null) {
                viewState.moveCameraToPoint(center, 10.0f)
            }
        }
    }

    private fun focusOnOrder(orderItem: OrderItem) {
        val focusPoint = getFocusPoint(orderItem)

        if (focusPoint != null) {
            viewState.moveCameraToPoint(focusPoint, 10.0f)
        } else {
            centerOnWelleLor()
        }
    }

    /**
     * First match wins; with no point at all the caller centers on the operation area.
     */
    private fun getFocusPoint(orderItem: OrderItem): LatLng2? {
        return when {
            isPickUpPhase() && orderItem.isOrderPayNowWithRetry && getDropoffPoint() != null -> {
                getDropoffPoint()
            }

            isDropOffPhase() && orderItem.order.orderKind == OrderKind2.SERVICE_TAXI && getDriverPoint() != null -> {
                getDriverPoint()
            }

            orderItem.order.isFinished && (getDropoffPoint() != null || getPickupPoint() != null) -> {
                getDropoffPoint() ?: getPickupPoint()
            }

            getDropoffPoint() != null -> {
                getDropoffPoint()
            }

            getPickupPoint() != null -> {
                getPickupPoint()
            }

            else -> null
        }
    }

    private fun isPickUpPhase(): Boolean {
        // A missing order or status counts as neither phase.
        return arrayListOf(OrderStatus2.ON_THE_WAY_TO_PICK_UP, OrderStatus2.AT_PICK_UP).contains(currentOrderState?.order?.status)
    }

    private fun isDropOffPhase(): Boolean {
        return arrayListOf(OrderStatus2.ON_THE_WAY_TO_DROP_OFF, OrderStatus2.AT_DROP_OFF).contains(currentOrderState?.order?.status)
    }

    private fun isScheduledOrder(): Boolean {
        // A null isShowEta counts as not scheduled.
        return currentOrderState?.order?.isShowEta == true
    }

    private fun showOrderDetails(orderItem: OrderItem) {
        // Unlike live updates, these times come from history estimates and the route from the
        // order itself.
        val pickUpTime = if (isScheduledOrder()) formatStatusTime(orderItem, OrderStatus2.AT_PICK_UP) else null
        val dropOffTimeText = if (isScheduledOrder()) formatStatusTime(orderItem, OrderStatus2.AT_DROP_OFF) else null

        showRouteDetails(orderItem, pickUpTime, dropOffTimeText, orderItem.order.route)
    }

    // Formats the estimated date of the first history entry with the given status; a missing future flag counts as future
    private fun formatStatusTime(orderItem: OrderItem, status: OrderStatus2): String? {
        val futureEntry = orderItem.order.history?.firstOrNull {
            it.status == status && (it.isFuture ?: true) && it.estimatedDate != null
        }

        return futureEntry?.estimatedDate?.let { uiLocalizator.formatInstantTime(it) }
    }

    /**
     * Replaces the order without restarting any subscription.
     */
    fun setCurrentOrder(orderItem: OrderItem) {
        currentOrderState = orderItem
    }

    fun getCurrentOrderState() = currentOrderState
}
