/*
 * Drives the ride-later screen for one order. onCreate injects the fields from the taxi component
 * that it reaches through the fragment. bindOrder then stores the order and shows its start time
 * and price. Pricing branches on the drop-off: without one, service types load asynchronously and
 * the matching type's rates are shown; with one, the order's own total is shown. refreshRoute
 * draws markers, ETAs and the route from the stored order. Cancelling goes through a confirm
 * dialog to the order interactor, and every Rx subscription is disposed in onDestroy.
 */
package app.taxi.ridelater

import android.content.Context
import com.ixbevex.toyou.android.ui.base.map.BaseMapPresenter
import app.crashreporting.Logger
import app.di.providers.RxDisposables
import app.dialog.DialogFactory
import app.imaging.PolygonUtils
import com.ixbevex.core.model.interactor.order.OrderInteractor
import app.map.model.LatLngBounds2
import app.order5.OrderStatus2
import app.resources.R
import io.reactivex.disposables.CompositeDisposable
import app.taxi.interactor.ErrorReporter
import app.ui.DateFormatter
import app.ui.StringResolver
import com.ixbevex.coreentity.entity.order.DirectionsRoute
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreentity.entity.order.OrderHistory
import com.ixbevex.coreentity.entity.order.OrderPlace
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import java.math.BigDecimal
import javax.inject.Inject
import orderdetails.MapPointMapper
import orderdetails.OrderHistoryUtils
import orderdetails.formatCostWithDiscount
import orderdetails.formatDiscountSummary
import util.time.TimeFormatter
import com.ixbevex.toyou.android.ui.screens.taxi.ridelater.TaxiRideLaterView

class TaxiRideLaterPresenter : BaseMapPresenter<TaxiRideLaterView>(),
    TaxiRideLaterPresenterContract {

    /**
     * Null until bindOrder runs; refreshRoute and showCancelDialog do nothing while it is null.
     */
    private var order: Order? = null

    /**
     * Collects the service-type and cancel subscriptions so onDestroy can dispose them together.
     */
    private val disposables = CompositeDisposable()

    @Inject
    public lateinit var resourceManager: StringResolver
    @Inject
    lateinit var uiLocalizator: DateFormatter
    @Inject
    lateinit var taxiInteractor: ErrorReporter
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var crashTracker: Logger




    override fun onCreate() {
        super.onCreate()
        // Injection fills the lateinit fields here, so none of them can be used before onCreate;
        // reading one earlier throws.
        getRideLaterFragment().inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun bindOrder(order: Order) {
        crashTracker.warn("Taxi ride later, id = ${order.orderId}")
        this.order = order

        // delivery time is given in seconds
        val date = order.deliveryTime?.toLong()?.let {
            // A deliveryTime of 1700000000 seconds passes 1700000000000 to the constructor. A null
            // deliveryTime gives a null date, which the view ignores.
            org.joda.time.b_2(it * 1000)
        }
        getView().showOrderTime(date)
        showOrderPrice(order)
    }

    override fun refreshRoute() {
        super.refreshRoute()
        // After the base refresh, the route is redrawn from the stored order, and the order's own
        // flag decides whether ETAs are shown.
        order?.run {
            showRoute(pickUp, dropOff, route, history, isShowEta)
        }
    }

    override fun showCancelDialog() {
        // Returns silently when no activity is attached or no order is bound. The order is
        // captured here, so the dialog cancels the order that was bound when it opened.
        val activity = getActivity() ?: return
        val orderToCancel = this.order ?: return
        val dialog = DialogFactory.confirmDialog(activity,
                                                 R.string.cancel_taxi_order_dialog_confirm_title,
                                                 R.string.cancel_taxi_order_dialog_confirm_message,
                                                 R.string.yes_button_text,
                                                 R.string.no_button_text
            )
        dialog.setListener {
            cancelOrder(orderToCancel)
        }
        dialog.show(activity.supportFragmentManager, "tag_dialog")
    }

    override fun finishActivity() {
        getActivity()?.finish()
    }

    private fun getRideLaterFragment(): app.taxi.di.TaxiComponent {
        return (getFragment() as TaxiRideLaterFragment).rootContainer
    }

    private fun showOrderPrice(order: Order) {
        // Without a drop-off, the rates of the matching service type are shown; with a drop-off,
        // the order's own total and discount are shown.
        if (order.dropOff == null) {
            loadTaxiServiceType(order)
        } else {
            showFixedPrice(order)
        }
    }

    private fun loadTaxiServiceType(order: Order) {
        // This runs asynchronously. If no loaded type has the id of the order's first service
        // item, first throws NoSuchElementException inside map, and the error callback sends it to
        // the error handler.
        taxiInteractor.loadServiceTypes()
            .map(ServiceTypeMatcher(order)).subscribe({
                                                          onServiceTypeSelected(it,
                                                                                order
                                                              )
                                                      }, {
                                                          getErrorHandler().proceed(it)
                                                      }).let {
                RxDisposables.addTo(it, disposables)
            }
    }

    private fun onServiceTypeSelected(it: TaxiServiceType, order: Order) {
        showServiceTypePrices(it, order)
    }


    private fun showFixedPrice(order: Order) {
        // formatCostWithDiscount returns a pair; when its second value is non-null, the view shows
        // the discounted layout.
        val costs = order.costs.total
        val orderDiscountStr = formatDiscountSummary(costs, resourceManager, uiLocalizator)
        val orderCost = formatCostWithDiscount(costs, resourceManager, uiLocalizator)
        getView().showFareDetails(orderCost.first, costs.displayType, orderCost.second,
                                  orderDiscountStr
        )

    }

    /**
     * Null stays null, so the view receives no text for a rate the service type lacks.
     */
    private fun formatPrice(value: BigDecimal?, uiLocalizator: DateFormatter): String? {
        if (value == null) {
            return null
        } else {
            return uiLocalizator.formatAmount(value)
        }
    }

    private fun showServiceTypePrices(taxiType: TaxiServiceType, order: Order) {
        val costs = order.costs.total

        val orderDiscountStr = formatDiscountSummary(costs, resourceManager, uiLocalizator)
        // The minimum fee goes first and the per-km rate second, matching the view's
        // setRates(minFee, delivery) order.
        getView().showPrices(formatPrice(taxiType.minimalDeliveryFee,
                                         uiLocalizator
            ), formatPrice(taxiType.distanceBasedRatePerKm, uiLocalizator),
                             orderDiscountStr
        )
    }

    private fun cancelOrder(order: Order) {
        // On success, OrderCancelledConsumer finishes the activity; on failure, ErrorConsumer
        // passes the error to the error handler.
        orderInteractor.cancelOrder(order.orderId)
            .subscribe(OrderCancelledConsumer(this),
                       ErrorConsumer(this)
            )
            .let { RxDisposables.addTo(it, disposables) }
    }

    /**
     * Injected in onCreate like the other fields; cancelOrder depends on it.
     */
    @Inject
    public lateinit var orderInteractor: OrderInteractor


    private fun showRoute(
        pickUp: OrderPlace?,
        dropOff: OrderPlace?,
        drivingRoute: DirectionsRoute?,
        history: List<OrderHistory>?,
        includeEta: Boolean
    ) {
        // The camera move and pickup marker need a pickup location. The pickup ETA appears only
        // when includeEta is set and the history holds an ON_THE_WAY_TO_PICK_UP time.
        pickUp?.address?.location?.let {
            val point = MapPointMapper.toMapPoint(it)
            getView().moveCameraTo(point)
            getView().showPickUpMarker(point, R.drawable.ic_pickup_pin)
            if (includeEta) {
                val statusTime =
                    OrderHistoryUtils.findStatusTime(history, OrderStatus2.ON_THE_WAY_TO_PICK_UP)
                statusTime?.let {
                    getView().showPickUpEta(point, TimeFormatter.formatInstant(it), R.drawable.ic_pickup_eta)
                }
            }
        }

        // The drop-off works the same way with ON_THE_WAY_TO_DROP_OFF, but it only requires an
        // address to be present.
        dropOff?.address?.let {
            val point = MapPointMapper.toMapPoint(it.location)
            getView().showDropOffMarker(point, R.drawable.ic_dropoff_pin)
            if (includeEta) {
                val statusTime =
                    OrderHistoryUtils.findStatusTime(history, OrderStatus2.ON_THE_WAY_TO_DROP_OFF)
                statusTime?.let {
                    getView().showDropOffEta(point, TimeFormatter.formatInstant(it), R.drawable.ic_dropoff_eta)
                }
            }
        }

        val pickup = pickUp?.address?.location
        val dropoff = dropOff?.address?.location

        // Bounds are fitted only when both ends have a location, so an order with only a pickup
        // keeps the camera on the pickup point.
        if (pickup != null && dropoff != null) {
            val fromPoint = MapPointMapper.toMapPoint(pickup)
            val toPoint = MapPointMapper.toMapPoint(dropoff)
            val bounds = LatLngBounds2.Builder().include(fromPoint).include(toPoint).build()
            getView().fitMapBounds(fromPoint, toPoint, bounds)
        }
        // Without an encoded overview path the route is cleared, so a line drawn for an earlier
        // call does not remain.
        if (drivingRoute?.overviewPolyline != null && drivingRoute.overviewPolyline!!.encodedPath != null) {
            getView().showRoutePoints(PolygonUtils.decodePolyline(drivingRoute.overviewPolyline!!.encodedPath!!))
        } else {
            getView().clearMap()
        }
    }

}
