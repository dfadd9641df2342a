/*
 * Presents a scheduled taxi order: when the view is created it shows the delivery time and either
 * a cost estimate or, with no drop-off, the tariff of the order's taxi type fetched from the taxi
 * interactor. The order is kept in taxiOrder so that onMapReady can later draw the pick-up and
 * drop-off markers, their ETA variants, the framing bounds and the decoded route, so onViewCreated
 * must run before onMapReady for the map to be filled. Cancelling goes through a confirmation
 * dialog and the order interactor. Each subscription joins one composite disposable that onDestroy
 * disposes.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.ridelater

import android.content.Context

import com.ixbevex.core.model.interactor.taxi.TaxiInteractor
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.toyou.android.model.client.order.Order
import com.ixbevex.toyou.android.model.client.order.OrderStatus
import com.ixbevex.toyou.android.model.client.order.cost.getTaxiFormattedCostAndDiscountedCost
import com.ixbevex.toyou.android.model.client.order.cost.getTaxiHumanReadableTitleLimitedDiscount
import com.ixbevex.toyou.android.model.client.order.orderplace.OrderPlace
import com.ixbevex.toyou.android.model.client.route.DirectionsRoute
import com.ixbevex.toyou.android.ui.common.utils.DateTimeUtils
import com.ixbevex.toyou.android.ui.dialog.DialogFactory
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiPresenterImpl
import com.ixbevex.toyou.android.utils.addTo
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.entity.LatLngBounds
import com.ixbevex.universalmap.model.utils.PolyUtil

import io.reactivex.disposables.CompositeDisposable

import java.math.BigDecimal

import javax.inject.Inject

import org.joda.time.DateTime

class TaxiRideLaterPresenterImpl(

) : BaseTaxiPresenterImpl<TaxiRideLaterView>(),
        TaxiRideLaterPresenter {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var taxiInteractor: TaxiInteractor

    @Inject
    lateinit var uiLocalizator: UiLocalizator

    /**
     * Set only in onViewCreated; while it is null the map stays empty and cancel shows no dialog.
     */
    private var taxiOrder: Order? = null
    /**
     * Holds the cancel and taxi-type subscriptions so that onDestroy stops their callbacks from
     * reaching a finished screen.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        // Fills the lateinit fields, so reading context, taxiInteractor or uiLocalizator before
        // onCreate throws UninitializedPropertyAccessException.
        component.inject(this)
    }

    override fun onViewCreated(order: Order) {
        taxiOrder = order

        // A null delivery time stays null; otherwise it is wrapped in a Joda DateTime.
        view.showDeliveryTime(
                order.deliveryTime?.let { DateTime(it) }
        )

        processCost(order)
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onMapReady() {
        super.onMapReady()

        // Does nothing if onViewCreated has not stored an order yet.
        taxiOrder?.let {
            prepareMapRoute(
                    pickUp = it.pickUp,
                    dropOff = it.dropOff,
                    route = it.route
            )
        }
    }

    override fun onGotItClick() {
        activity?.finish()
    }

    override fun onCancelClick() {
        // Without an attached activity no dialog is built.
        val activity = activity ?: return
        val confirmDialog = DialogFactory.confirmDialog(
                activity,
                com.ixbevex.coreui.R.string.taxi_progress_cancel,
                com.ixbevex.android.apps.toyou.R.string.common_order_cancellation_fee_warning,
                com.ixbevex.android.apps.toyou.R.string.common_button_yes,
                com.ixbevex.android.apps.toyou.R.string.common_button_no
        )

        // The dialog is shown only when an order is set; its positive button cancels by this
        // order's id.
        taxiOrder?.apply {
            confirmDialog.setOnPositiveClickListener {
                orderInteractor
                        .cancelOrder(orderId = id)
                        .subscribe(
                                {
                                    // Reads the presenter's activity when the callback runs, not
                                    // the captured local, so a screen with no activity is simply
                                    // not finished.
                                    this@TaxiRideLaterPresenterImpl.activity?.finish()
                                },
                                { throwable ->
                                    uiErrorHandler.proceed(throwable)
                                }
                        )
                        .addTo(compositeDisposable)
            }

            confirmDialog.show(activity.supportFragmentManager, TAG_DIALOG)
        }
    }

    /**
     * isRouteSet records whether a polyline was drawn; if none was, any earlier route is cleared
     * at the end.
     */
    private fun prepareMapRoute(pickUp: OrderPlace?, dropOff: OrderPlace?, route: DirectionsRoute?) {
        var isRouteSet = false

        val pickUpGeoPoint = pickUp?.address?.geoPoint

        // The plain pin is drawn first, then redrawn with ETA text and a timed icon whenever
        // showMarkerWithEta calls back with an estimated time for ON_THE_WAY_TO_PICK_UP in the
        // order history.
        pickUpGeoPoint?.let { geoPointNonNull ->
            view.moveToLocation(LatLng(geoPointNonNull.latitude, geoPointNonNull.longitude))
            view.showPickUpMarker(geoPointNonNull, com.ixbevex.toyou.android.R.drawable.ic_taxi_pin_pick_up)

            taxiOrder?.let {
                showMarkerWithEta(it.history, OrderStatus.ON_THE_WAY_TO_PICK_UP) { estimatedTime ->
                    view.showPickUpMarker(
                            latLng = geoPointNonNull,
                            eta = DateTimeUtils.formatEstimatedTime(estimatedTime),
                            icon = com.ixbevex.toyou.android.R.drawable.ic_taxi_pin_pick_up_time
                    )
                }
            }
        }

        // The drop-off marker is skipped when the address has no geo point.
        dropOff?.address?.geoPoint?.let { geoPoint ->
            view.showDropOffMarker(geoPoint, com.ixbevex.toyou.android.R.drawable.ic_taxi_pin_drop_off)

            taxiOrder?.let {
                // Same redraw as for pick-up, keyed on ON_THE_WAY_TO_DROP_OFF.
                showMarkerWithEta(it.history, OrderStatus.ON_THE_WAY_TO_DROP_OFF) { estimatedTime ->
                    view.showDropOffMarker(
                            latLng = geoPoint,
                            eta = DateTimeUtils.formatEstimatedTime(estimatedTime),
                            icon = com.ixbevex.toyou.android.R.drawable.ic_taxi_pin_drop_off_time
                    )
                }
            }
        }

        val pickUpPoint = pickUpGeoPoint
        val dropOffPoint = dropOff?.address?.geoPoint
        // Bounds are framed only when both ends have coordinates; an order with a pick-up point
        // but no drop-off point keeps the camera at the pick-up location set above.
        if (pickUpPoint != null && dropOffPoint != null) {
            val pickUpLL = LatLng(pickUpPoint.latitude, pickUpPoint.longitude)
            val dropOffLL = LatLng(dropOffPoint.latitude, dropOffPoint.longitude)

            val bounds = LatLngBounds.Builder()
                    .include(pickUpLL)
                    .include(dropOffLL)
                    .build()

            view.showBounds(pickUpLL, dropOffLL, bounds)
        }


        // All three null checks guard the !! below; a route without an encoded overview path
        // leaves isRouteSet false.
        if (route != null
                && route.overviewPolyline != null
                && route.overviewPolyline?.encodedPath != null) {
            val encodedPath = route.overviewPolyline!!.encodedPath!!
            // Turns the encoded polyline string into the list of points drawn on the map.
            val points = PolyUtil.decode(encodedPath)
            view.showRoute(points)

            isRouteSet = true
        }

        if (!isRouteSet) {
            view.clearRoute()
        }
    }

    private fun requestTaxiType(order: Order) {
        // Picks the service type whose id matches the first service order item; an empty item list
        // or a missing match throws inside map, so the error reaches uiErrorHandler instead of the
        // tariff.
        taxiInteractor.getTaxiServiceTypes()
                .map { taxiOptions ->
                    taxiOptions.first { taxiOption -> taxiOption.id == order.serviceOrderItems[0].id }
                }
                .subscribe(
                        { taxiOption ->
                            showTariff(
                                    taxiType = taxiOption,
                                    order = order
                            )
                        },
                        { throwable ->
                            uiErrorHandler.proceed(throwable)
                        }
                )
                .addTo(compositeDisposable)
    }

    /**
     * The ride-later screen opts out of device location updates from the base presenter.
     */
    override fun shouldReceiveLocationUpdate() = false

    // Without a drop-off there is no estimate, so the tariff of the taxi type is shown instead
    private fun processCost(order: Order) {
        if (order.dropOff == null) {
            requestTaxiType(order)
        } else {
            showEstimation(order)
        }
    }

    /**
     * Both cost helpers take a nullable total, so an order without costs still reaches the view,
     * with the amount falling back to an empty string.
     */
    private fun showEstimation(order: Order) {
        val cost = order.costs?.orderTotal

        val discount = cost.getTaxiHumanReadableTitleLimitedDiscount(resourceManager = resourceManager,
                uiLocalizator = uiLocalizator
        )

        val (
                amount,
                discountedAmount
        ) = cost.getTaxiFormattedCostAndDiscountedCost(resourceManager = resourceManager,
                uiLocalizator = uiLocalizator
        )

        view.showEstimateCost(
                cost = amount.orEmpty(),
                displayType = cost?.displayType,
                discounted = discountedAmount,
                discount = discount
        )
    }

    private fun showTariff(
            taxiType: TaxiServiceType,
            order: Order
    ) {
        val cost = order.costs?.orderTotal

        // Here the discount text is computed only when a total exists, otherwise it is null.
        val discount = cost?.let {
            it.getTaxiHumanReadableTitleLimitedDiscount(resourceManager = this.resourceManager,
                    uiLocalizator = this.uiLocalizator
            )
        }

        // The minimal fee and per-km rate are each formatted as prices, or passed as null when the
        // taxi type lacks them.
        view.showTariff(
                taxiType.minimalDeliveryFee.formatOrNull(uiLocalizator = uiLocalizator),
                taxiType.ratePerKm.formatOrNull(uiLocalizator = uiLocalizator),
                discount
        )
    }

    private fun BigDecimal?.formatOrNull(uiLocalizator: UiLocalizator) =
            this?.let { uiLocalizator.formatPrice(it) }

    companion object {
        /**
         * Fragment tag for the cancel confirmation dialog.
         */
        private const val TAG_DIALOG = "tag_dialog"
    }
}
