/*
 * Drives the order map widget by merging a refresh trigger, the latest order and the session user
 * id into one stream. Each combined result is stored as the current OrderItem, and markers, route
 * and camera are redrawn from it. The first order also starts three socket streams (driver
 * location, driver route and free drivers) and schedules a delayed request for free drivers. Later
 * orders or refreshes only repeat that request. The phase checks and point getters read
 * currentOrderState, not their arguments, so setCurrentOrder must run before anything is drawn.
 */
package com.ixbevex.orders.presentation.widget

import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.corestomp.StompService
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.entity.LatLngBounds
import com.ixbevex.universalmap.model.utils.PolyUtil
import com.ixbevex.coreentity.entity.order.DirectionsLeg
import com.ixbevex.coreentity.entity.order.DirectionsLegKind
import com.ixbevex.coreentity.entity.order.OrderStatus as OrderStatus2
import app.order5.isAwaitingAssignment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.ui.ErrorHandler
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import com.ixbevex.coreentity.entity.order.DirectionsRoute
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.corestomp.entity.StompCurrentDriverRoute
import com.ixbevex.corestomp.entity.StompDriverInfo
import com.ixbevex.corestomp.entity.StompDriverLocation
import com.ixbevex.corestomp.entity.StompFreeDriversLocation
import com.ixbevex.orders.presentation.history.OrderListItem.OrderItem
import timber.log.Timber
import moxy.InjectViewState
import moxy.presenterScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.awaitFirst
import com.ixbevex.core.model.interactor.session.SessionInteractor
import java.util.Optional
import java.util.concurrent.TimeUnit

@InjectViewState
class OrderMapWidgetPresenter(
    private val sessionInteractor: SessionInteractor,
    private val welleLorInteractor: WelleLorInteractor,
    private val stompService: StompService,
    private val uiLocalizator: UiLocalizator,
    private val errorHandler: ErrorHandler,
    private val schedulerProvider: SchedulerProvider
) : RxMvpPresenter<OrderMapWidgetView>() {

    /**
     * Holds only the socket subscriptions and is disposed in onDestroy; the combined order stream
     * and one-off requests go through addDisposable instead.
     */
    private val subscriptions = io.reactivex.disposables.CompositeDisposable()
    /**
     * Starts with true so combineLatest can emit as soon as the first order and user id arrive;
     * each later true re-runs the pipeline with the last order.
     */
    private val driverRefreshSubject = BehaviorSubject.createDefault(true)
    /**
     * Has no initial value, so nothing is drawn until onOrderUpdated is first called.
     */
    private val orderUpdateSubject = BehaviorSubject.create<Order>()
    /**
     * Null until the first combined emission; that null also serves as the first-load flag in
     * onFirstViewAttach.
     */
    private var currentOrderState: OrderItem? = null

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Emits only after all three sources have emitted once. The user id is read a single time:
        // if getUserId completes without a value it becomes Optional.empty, and the OrderItem gets
        // a null user id.
        val orderMapObservable = Observable.combineLatest(
            driverRefreshSubject,
            orderUpdateSubject,
            sessionInteractor.getUserId().first(Optional.empty()).toObservable()
        ) { refresh: Boolean, order: Order, sessionOptional: Optional<String> ->
            Triple(refresh, order, sessionOptional)
        }

        val disposable = orderMapObservable
            .subscribe({ (_, order, sessionOptional) ->
                // Live subscriptions are started only for the first received order
                val isFirstLoad = currentOrderState == null
                // Rebuilt on every emission from the order and the user id or null, so a refresh
                // replaces the item even when the order is unchanged.
                setCurrentOrder(OrderItem(order, sessionOptional.orElse(null), null, null, null))
                showOrderDetails(currentOrderState!!)
                showMapBounds()

                // The socket streams and the delayed request start once; starting them on every
                // update would add duplicate subscriptions.
                if (isFirstLoad) {
                    publishDriverLocationFromOrder(currentOrderState!!)
                    subscribeDriverLocation(order.id)
                    subscribeCurrentRoute(order.id)
                    scheduleRouteRefresh(currentOrderState!!)
                } else {
                    // Later emissions, from a new order or from refreshDriverLocation, only
                    // re-request nearby free drivers, and loadDirections skips even that unless
                    // the order still awaits a driver.
                    loadDirections(currentOrderState!!)
                }
            }, {
                // Errors are only logged; after an error the combined stream has terminated, so no
                // later order is drawn.
                Timber.e(it)
            })

        addDisposable(disposable)
    }

    fun showMapBounds() {
        val orderItem = currentOrderState ?: return

        // Fits the camera to two points when it can; otherwise it centres on a single point or on
        // the user's area.
        val bounds = buildRouteBounds(orderItem)
        if (bounds != null) {
            viewState.moveCameraToBounds(bounds)
        } else {
            focusOnOrder(orderItem)
        }
    }

    fun refreshDriverLocation() {
        // Also pushes the cached driver position right away; that push is skipped when no order is
        // stored yet, although the refresh trigger has already fired.
        driverRefreshSubject.onNext(true)
        publishDriverLocationFromOrder(currentOrderState ?: return)
    }

    fun onOrderUpdated(updatedOrder: Order) {
        orderUpdateSubject.onNext(updatedOrder)
    }

    fun subscribeDriverLocation(orderId: String) {
        // Only DriverLocation messages pass; every other StompDriverInfo variant is dropped.
        val subscription = stompService.subscribeToStompDriverInfo(orderId)
            .filter { it is StompDriverInfo.DriverLocation }
            .map { (it as StompDriverInfo.DriverLocation).location }
            .subscribe({
                onDriverLocationUpdate(it)
            }, {
                errorHandler.handle(it)
            })

        subscriptions.add(subscription)
    }

    /**
     * The driver is shown in the pick-up or drop-off phase; otherwise every driver marker is
     * cleared.
     */
    private fun onDriverLocationUpdate(driverLocation: StompDriverLocation) {
        // Updates that arrive before the first order are ignored.
        currentOrderState ?: return

        val visible = isPickUpPhase() || isDropOffPhase()

        if (!visible) {
            viewState.hideDriversMarkers()
            return
        }

        viewState.showDriverMarker(driverLocation)

    }

    private fun publishDriverLocationFromOrder(orderItem: OrderItem) {
        // Builds a location from the driver position held in the order, so the marker appears
        // before any socket message; a missing heading becomes 0.
        val location = orderItem.order.driver?.location?.let {
            StompDriverLocation(it.lat, it.lon, it.heading ?: 0)
        }

        if (location != null) {
            onDriverLocationUpdate(location)
        }
    }

    fun subscribeCurrentRoute(orderId: String) {
        val subscription = stompService.subscribeToCurrentDriverRoute(orderId)
            .subscribe({ currentRoute ->
                applyDriverRoute(currentRoute)
            }, {
                errorHandler.handle(it)
            })

        subscriptions.add(subscription)
    }

    private fun applyDriverRoute(currentRoute: StompCurrentDriverRoute) {
        // Only the first route is used; a message without directions or routes changes nothing.
        val route = currentRoute.directions?.routes?.firstOrNull() ?: return

        var isScheduledOrder = isScheduledOrder()

        var durationToPickupInSeconds: Long? = null
        var durationToDropoffInSeconds: Long? = null

        // ETAs are shown only for orders with showEta. The drop-off time is cumulative: TO_PICKUP
        // legs of 300 s and 120 s give 420 s, and a 600 s TO_DROPOFF leg then gives 600 + 420 =
        // 1020 s. Without TO_DROPOFF legs the drop-off time stays null, even when the pick-up time
        // is known.
        if (isScheduledOrder) {
            durationToPickupInSeconds = route.legs.sumLegDurationsOfKind(DirectionsLegKind.TO_PICKUP)
            durationToDropoffInSeconds = route.legs.sumLegDurationsOfKind(DirectionsLegKind.TO_DROPOFF)?.plus(durationToPickupInSeconds ?: 0)
        }

        val pickupToDriverTime = durationToPickupInSeconds?.let { uiLocalizator.formatEstimatedTime(it) }
        val dropOffTimeText = durationToDropoffInSeconds?.let { uiLocalizator.formatEstimatedTime(it) }
        // Checked after the ETAs are computed; with no stored order nothing is drawn.
        val orderItem = currentOrderState ?: return

        showRouteDetails(orderItem, pickupToDriverTime, dropOffTimeText, route)
    }

    private fun showRouteDetails(orderItem: OrderItem, pickupToDriverTime: String?, dropOffTimeText: String?, route: DirectionsRoute?) {
        // Decodes the encoded overview polyline into points; a missing route or path gives an
        // empty list, which is still passed to showDriverRoute.
        val routePoints = route?.overviewPolyline?.encodedPath?.let {
            PolyUtil.decode(it)
        } ?: emptyList()

        // The pick-up marker is skipped when isMyOrder is true; null times become empty labels.
        if (!orderItem.isMyOrder) {
            viewState.showPickUpMarker(orderItem.order, pickupToDriverTime.orEmpty())
        }

        viewState.showDropOffMarker(orderItem, dropOffTimeText.orEmpty())
        viewState.showDriverRoute(routePoints)
    }

    fun subscribeFreeDriversLocation() {
        val subscription = stompService.subscribeToFreeDriversLocation()
            .subscribe({ locationsModel ->
                onFreeDriversLocation(locationsModel)
            }, {
                errorHandler.handle(it)
            })

        subscriptions.add(subscription)
    }

    private fun onFreeDriversLocation(locationsModel: StompFreeDriversLocation) {
        val orderItem = currentOrderState ?: return

        // Uses the same gate as loadDirections, so free drivers disappear once a driver is
        // assigned or the order stops awaiting assignment.
        if (shouldRequestRoute(orderItem)) {
            viewState.showFreeDriversMarkers(locationsModel.driverLocations)
        } else {
            viewState.hideDriversMarkers()
        }
    }

    /**
     * Gates both showing and requesting free drivers: no driver yet, awaiting assignment and a
     * known pick-up location.
     */
    private fun shouldRequestRoute(orderItem: OrderItem): Boolean {
        return orderItem.order.pickUp?.address?.location != null && orderItem.order.driver == null && orderItem.order.isAwaitingAssignment
    }

    // Starts free drivers updates, then requests them for the pickup point after a one second delay
    private fun scheduleRouteRefresh(orderItem: OrderItem) {
        // subscribeOn(io) runs the first action on an io thread. The delay then moves
        // loadDirections onto the computation scheduler, and observeOn only affects the empty
        // success callback and the error handler.
        val disposable = io.reactivex.Completable.fromAction { subscribeFreeDriversLocation() }
            .delay(1L, TimeUnit.SECONDS, schedulerProvider.computation())
            .andThen(io.reactivex.Completable.fromAction { loadDirections(orderItem) })
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
            .subscribe({}, { errorHandler.handle(it) })

        addDisposable(disposable)
    }

    private fun loadDirections(orderItem: OrderItem) {
        // Each guard returns without sending a request: when the order is not awaiting a driver,
        // when the worker type is unknown, or when there is no pick-up location.
        if (!shouldRequestRoute(orderItem)) return
        val workerType = workerTypeOf(orderItem.order) ?: return
        val location = orderItem.order.pickUp?.address?.location ?: return

        // The reply value is ignored; only failures reach errorHandler.
        val disposable = stompService.requestFreeDriversLocationByCurrentUserPosition(
            location.lat,
            location.lng,
            workerType
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.result())
            .subscribe({}, { errorHandler.handle(it) })

        addDisposable(disposable)
    }

    private fun workerTypeOf(order: Order): String? {
        // Regular wins when both flags are set; any other order gets null, and loadDirections then
        // sends nothing.
        return when {
            order.isRegularOrder -> "delivery"
            order.isCourierOrder -> "courier"
            else -> null
        }
    }

    private fun buildRouteBounds(orderItem: OrderItem): LatLngBounds? {
        // Cases are checked in order. The pick-up phase frames pick-up and driver, the drop-off
        // phase frames drop-off and driver, and otherwise pick-up and drop-off are framed. For
        // example, status AT_PICK_UP with no driver location falls through to pick-up plus
        // drop-off, or to null when either of those is missing.
        return if (isPickUpPhase() && getPickupPoint() != null && getDriverPoint() != null) {
            boundsOf(getPickupPoint()!!, getDriverPoint()!!)
        } else if (isDropOffPhase() && getDropoffPoint() != null && getDriverPoint() != null) {
            boundsOf(getDropoffPoint()!!, getDriverPoint()!!)
        } else if (getPickupPoint() != null && getDropoffPoint() != null) {
            boundsOf(getPickupPoint()!!, getDropoffPoint()!!)
        } else {
            null
        }
    }

    private fun boundsOf(vararg points: LatLng): LatLngBounds {
        val builder = LatLngBounds.Builder()

        points.forEach {
            builder.include(it)
        }

        return builder.build()
    }

    private fun getDriverPoint(): LatLng? {
        // Driver coordinates are read from lon while addresses use lng; each getter returns null
        // when any link in its chain is missing.
        return currentOrderState?.order?.driver?.location?.let { LatLng(it.lat, it.lon) }
    }

    private fun getDropoffPoint(): LatLng? {
        return currentOrderState?.order?.dropOff?.address?.location?.let { LatLng(it.lat, it.lng) }
    }

    private fun getPickupPoint(): LatLng? {
        return currentOrderState?.order?.pickUp?.address?.location?.let { LatLng(it.lat, it.lng) }
    }

    private fun centerOnWelleLor() {
        // Runs in presenterScope, so it is cancelled with the presenter. Only the first emission
        // is awaited, and a null value or centre leaves the camera where it is.
        presenterScope.launch {
            val area = welleLorInteractor.getUserWelleLor().awaitFirst().value

            var center: LatLng? = area?.center?.let { LatLng(it.lat, it.lng) }

            if (center != null) {
                viewState.moveCameraToPoint(center, 10.0f)
            }
        }
    }

    private fun focusOnOrder(orderItem: OrderItem) {
        // Falls back to the centre of the user's area only when no order point is known.
        val focusPoint = getFocusPoint(orderItem)

        if (focusPoint != null) {
            viewState.moveCameraToPoint(focusPoint, 10.0f)
        } else {
            centerOnWelleLor()
        }
    }

    private fun getFocusPoint(orderItem: OrderItem): LatLng? {
        return when {
            // The first matching case wins. A service-taxi order in the drop-off phase follows the
            // driver; a finished order prefers drop-off, then pick-up; any other order takes
            // drop-off, then pick-up. For example, an unfinished order with only a pick-up address
            // gives the pick-up point.
            isDropOffPhase() && orderItem.order.isServiceTaxi && getDriverPoint() != null -> {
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
        // A null order or status matches neither list, so both phase checks return false before
        // the first order.
        return arrayListOf(OrderStatus2.ON_THE_WAY_TO_PICK_UP, OrderStatus2.AT_PICK_UP).contains(currentOrderState?.order?.status)
    }

    private fun isDropOffPhase(): Boolean {
        return arrayListOf(OrderStatus2.ON_THE_WAY_TO_DROP_OFF, OrderStatus2.AT_DROP_OFF).contains(currentOrderState?.order?.status)
    }

    private fun isScheduledOrder(): Boolean {
        // Only an explicit true counts; a null showEta means no times are shown.
        return currentOrderState?.order?.showEta == true
    }

    private fun showOrderDetails(orderItem: OrderItem) {
        // These times come from the order history; applyDriverRoute later redraws the same markers
        // with times from the live route.
        val pickUpTime = if (isScheduledOrder()) formatStatusTime(orderItem, OrderStatus2.AT_PICK_UP) else null
        val dropOffTimeText = if (isScheduledOrder()) formatStatusTime(orderItem, OrderStatus2.AT_DROP_OFF) else null

        showRouteDetails(orderItem, pickUpTime, dropOffTimeText, orderItem.order.route)
    }

    // Formats the estimated date of the first history entry with the given status; a missing future flag counts as future
    private fun formatStatusTime(orderItem: OrderItem, status: OrderStatus2): String? {
        // Takes the first matching entry in history order; a null history gives null and so an
        // empty label.
        val futureEntry = orderItem.order.history?.firstOrNull {
            it.status == status && (it.isFuture ?: true) && it.estimatedDate != null
        }

        return futureEntry?.estimatedDate?.let { uiLocalizator.formatTime(it) }
    }

    /**
     * Public, so callers can set the item directly. Setting it before the first emission makes
     * onFirstViewAttach treat that emission as an update and skip starting the socket streams.
     */
    fun setCurrentOrder(orderItem: OrderItem) {
        currentOrderState = orderItem
    }

    fun getCurrentOrderState() = currentOrderState
}

/**
 * The whole seconds of the legs of the given kind, or null when the route has none of them.
 */
private fun List<DirectionsLeg>.sumLegDurationsOfKind(kind: DirectionsLegKind): Long? =
    filter { it.kind == kind }
        .takeIf { it.isNotEmpty() }
        ?.sumOf { it.duration.inSeconds.toLong() }
