package com.ixbevex.orders.ui.widget

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.ixbevex.coreentity.entity.order.Order
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.corestomp.entity.StompDriverLocation
import com.ixbevex.orders.presentation.history.OrderListItem
import com.ixbevex.orders.presentation.widget.OrderMapWidgetPresenter
import com.ixbevex.orders.presentation.widget.OrderMapWidgetView
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.entity.LatLngBounds
import com.ixbevex.universalmap.model.system.core.CameraUpdateFactory
import com.ixbevex.universalmap.model.system.core.Marker
import com.ixbevex.universalmap.model.system.core.MarkerOptions
import com.ixbevex.universalmap.model.system.core.Polyline
import com.ixbevex.universalmap.model.system.core.PolylineOptions
import com.ixbevex.universalmap.model.system.core.UniversalMap
import com.ixbevex.universalmap.model.utils.BitmapDescriptorFactory
import com.ixbevex.universalmap.ui.view.UniversalMapView
import moxy.MvpDelegate
import moxy.MvpDelegateHolder
import moxy.ktx.moxyPresenter

/**
 * The map of one order (pick-up and drop-off pins, the route, the driver and the free drivers
 * around), shown by the order map and order progress screens. The host forwards its lifecycle to
 * the map and calls [init] with its component and Moxy delegate once its view is created; the
 * presenter then lives as a child of the host's presenters.
 */
class OrderMapWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), OrderMapWidgetView, MvpDelegateHolder {

    private val mapView = UniversalMapView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    private val delegate: MvpDelegate<OrderMapWidget> = MvpDelegate(this)

    private var component: OrderMapWidgetFeature.Component? = null

    private val presenter: OrderMapWidgetPresenter by moxyPresenter {
        checkNotNull(component) { "init must be called before the presenter is used" }.getPresenter()
    }

    /**
     * Null until the map is ready; the view commands that arrive before are replayed by the view
     * state once the ready callback attaches the delegate.
     */
    private var map: UniversalMap? = null
    private var isInteractive = false
    private var onMapClick: (() -> Unit)? = null

    private var pickUpMarker: Marker? = null
    private var dropOffMarker: Marker? = null
    private var driverMarker: Marker? = null
    private val freeDriverMarkers = mutableListOf<Marker>()
    private var route: Polyline? = null
    private val driverMarkerAnimator = DriverMarkerAnimator { driverMarker }

    override fun getMvpDelegate(): MvpDelegate<*> = delegate

    /**
     * Binds the widget to the host: [dependencies] builds the presenter, [parentDelegate] makes it
     * a child of the host's Moxy delegate. An interactive map takes gestures (the full map screen);
     * otherwise a tap on it calls [onMapClick].
     */
    fun init(
        dependencies: OrderMapWidgetFeature.Dependencies,
        parentDelegate: MvpDelegate<*>,
        isInteractive: Boolean = false,
        onMapClick: (() -> Unit)? = null,
    ) {
        this.isInteractive = isInteractive
        this.onMapClick = onMapClick
        component = DaggerOrderMapWidgetFeature_Component.factory().create(dependencies)
        // The presenter is created at once, so the host may pass orders to it before the map is
        // ready; its view commands wait in the view state until the ready map attaches the view.
        delegate.setParentDelegate(parentDelegate, id.toString())
        delegate.onCreate()
        mapView.getMapAsync { readyMap ->
            setupMap(readyMap)
            delegate.onAttach()
        }
    }

    private fun setupMap(readyMap: UniversalMap) {
        map = readyMap
        readyMap.isMyLocationEnabled = false
        readyMap.getUiSettings()?.setAllGesturesEnabled(isInteractive)
        readyMap.setMaxZoomPreference(MAX_ZOOM)
        val padding = context.dpToPx(PADDING_DP)
        readyMap.setPadding(padding, padding, padding, padding)
        if (!isInteractive) {
            readyMap.setOnMapClickListener { onMapClick?.invoke() }
            readyMap.setOnMarkerClickListener {
                onMapClick?.invoke()
                true
            }
        }
    }

    fun onOrderUpdated(order: Order) {
        presenter.onOrderUpdated(order)
    }

    fun moveCameraToDefaultPosition() {
        presenter.showMapBounds()
    }

    // region Lifecycle forwarded by the host
    fun onCreate(savedInstanceState: Bundle?) = mapView.onCreate(savedInstanceState)

    fun onStart() = mapView.onStart()

    fun onResume() = mapView.onResume()

    fun onPause() = mapView.onPause()

    fun onStop() = mapView.onStop()

    fun onLowMemory() = mapView.onLowMemory()

    fun onSaveInstanceState(outState: Bundle) {
        mapView.onSaveInstanceState(outState)
        delegate.onSaveInstanceState(outState)
    }

    fun onDestroy() {
        delegate.onDetach()
        delegate.onDestroyView()
        mapView.onDestroy()
    }
    // endregion

    override fun moveCameraToPoint(point: LatLng, zoom: Float) {
        map?.moveCamera(CameraUpdateFactory().newLatLngZoom(point, zoom))
    }

    override fun moveCameraToBounds(bounds: LatLngBounds) {
        map?.moveCamera(CameraUpdateFactory().newLatLngBounds(bounds, context.dpToPx(PADDING_DP)))
    }

    override fun showPickUpMarker(order: Order, pickUpEta: String) {
        pickUpMarker?.remove()
        pickUpMarker = order.pickUp?.address?.location?.let { location ->
            addPin(LatLng(location.lat, location.lng), com.ixbevex.toyou.android.R.drawable.ic_pick_up_pin)
        }
    }

    override fun showDropOffMarker(orderItem: OrderListItem.OrderItem, dropOffEta: String) {
        dropOffMarker?.remove()
        dropOffMarker = orderItem.order.dropOff?.address?.location?.let { location ->
            addPin(LatLng(location.lat, location.lng), com.ixbevex.toyou.android.R.drawable.ic_drop_off_pin)
        }
    }

    private fun addPin(position: LatLng, iconRes: Int): Marker? = map?.addMarker(
        MarkerOptions()
            .position(position)
            .icon(BitmapDescriptorFactory.fromResource(context, iconRes))
    )

    override fun showDriverRoute(route: List<LatLng>) {
        this.route?.remove()
        val readyMap = map ?: return
        this.route = readyMap.addPolyline(
            PolylineOptions().apply {
                width(context.dpToPx(ROUTE_WIDTH_DP).toFloat())
                color(ContextCompat.getColor(context, com.ixbevex.coreui.R.color.cerulean))
                route.forEach { add(it) }
            }
        )
    }

    override fun showFreeDriversMarkers(locations: List<StompDriverLocation>) {
        hideDriversMarkers()
        val readyMap = map ?: return
        locations.mapTo(freeDriverMarkers) { location ->
            readyMap.addMarker(
                MarkerOptions()
                    .position(LatLng(location.lat, location.lon))
                    .rotation(location.heading.toFloat())
                    .flat(true)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(context, com.ixbevex.toyou.android.R.drawable.ic_car_grey))
            )
        }
    }

    override fun showDriverMarker(location: StompDriverLocation) {
        freeDriverMarkers.forEach(Marker::remove)
        freeDriverMarkers.clear()
        if (driverMarker == null) {
            driverMarker = map?.addMarker(
                MarkerOptions()
                    .position(LatLng(location.lat, location.lon))
                    .rotation(location.heading.toFloat())
                    .flat(true)
                    .anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromResource(context, com.ixbevex.toyou.android.R.drawable.ic_car_top_view))
            )
        } else {
            driverMarkerAnimator.animateTo(location)
        }
    }

    override fun hideDriversMarkers() {
        freeDriverMarkers.forEach(Marker::remove)
        freeDriverMarkers.clear()
        driverMarker?.remove()
        driverMarker = null
    }

    private companion object {
        const val MAX_ZOOM = 18f
        const val PADDING_DP = 40
        const val ROUTE_WIDTH_DP = 4
    }
}
