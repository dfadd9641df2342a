/*
 * Base for taxi screens that turns a map position into an AddressPlace by reverse geocoding and
 * passes picker results to open hooks that subclasses override. It also loads the current
 * operating area into service and excluded polygon lists, drawing the included ones, and keeps one
 * stream of free-driver locations. Geocoding and area subscriptions are held in a shared
 * CompositeDisposable. The free-driver stream is held on its own so it can be replaced. Both are
 * released in onDestroy.
 */
package app.presenters2

import android.app.Activity
import android.content.Intent
import analytics5.AnalyticsManager
import app.analytics.events.trackPaymentMethodsOpened
import app.checkout.model2.PaymentMethod2
import app.provider2.PlacesRepository
import app.imaging.PolygonUtils
import app.map.model.LatLng2
import app.map.overlay.MapOverlay
import app.map2.CopySource
import app.addcreditcard.Router
import app.offline.OfflineSyncSession
import com.ixbevex.core.model.interactor.order.OrderInteractor
import app.order5.OrderKind2
import app.push4.AppNotification
import app.resources.R
import app.rx.bind
import com.ixbevex.core.model.interactor.session.SessionInteractor
import app.ui.StringResolver
import area.service.AreaService
import com.ixbevex.coreentity.entity.exception.PlacesZeroResultException
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiSelectAddressActivity
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiSelectPaymentActivity
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber
import java.io.IOException
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Base for taxi screens.
 *
 * Provides reverse geocoding of the map position (lat/lng → AddressPlace),
 * result handling for the address and payment pickers, operation area
 * boundary parsing and the free drivers subscription.
 */
abstract class TaxiOrderFragment : CopySource(), PresenterView {

    /**
     * Request codes of the address and payment pickers.
     */
    companion object {
        /**
         * These values serve as startActivityForResult codes, are passed as pathId to the address
         * picker, and are matched in handleActivityResult.
         */
        private const val REQUEST_PICK_ORIGIN = 1
        private const val REQUEST_PICK_PICKUP = 2
        private const val REQUEST_PICK_PAYMENT = 3
    }

    @Inject
    lateinit var geoInteractor: PlacesRepository

    @Inject
    lateinit var sessionInteractor: SessionInteractor

    @Inject
    lateinit var welleLorInteractor: AreaService

    @Inject
    lateinit var orderInteractor: OrderInteractor

    @Inject
    lateinit var notificationManager: OfflineSyncSession

    @Inject
    lateinit var resourceManager: StringResolver

    /**
     * Kept outside disposables so it can be disposed and replaced on its own, which is why
     * onDestroy disposes it separately.
     */
    private var freeDriversSubscription: Disposable? = null
    /**
     * Only the newest geocoding lookup is kept here. It is also bound to disposables, so it is
     * released on destroy.
     */
    private var addressSubscription: Disposable? = null

    private val disposables = CompositeDisposable()
    /**
     * Both lists are cleared and refilled in place each time area boundaries arrive.
     */
    private var excludedAreas = mutableListOf<List<LatLng2>>()
    private var serviceAreas = mutableListOf<List<LatLng2>>()
    private var currentLatLng: LatLng2? = null

    /**
     * Uses the first result only when its address is non-empty. Otherwise, for example with an
     * empty list, it builds an AddressPlace that carries just the looked-up location. It reports
     * currentLatLng rather than the location it was given.
     */
    private fun resolvePlace(places: List<AddressPlace>, location: Location) {
        val addr =
            if (places.isNotEmpty() && !places[0].address.isNullOrEmpty()) places[0]
            else AddressPlace(null, null, null, null, null, location)
        onPrimaryLocationChanged(currentLatLng, addr, false)
    }

    override fun showItems(latLng: LatLng2) {
        // This is stored before the lookup starts, so both callbacks report the latest requested
        // position; a lookup still running for an earlier position is disposed first.
        currentLatLng = latLng
        val loc = Location(latLng.latitude, latLng.longitude)
        addressSubscription?.dispose()
        val sub = geoInteractor.getAddresses(loc)
            .subscribe({ addresses ->
                resolvePlace(addresses, loc)
            }, { err ->
                when {
                    // An error caused by an IOException shows a network notification. A
                    // zero-results error is ignored without a message. Any other error goes to
                    // errorHandler.
                    err.cause is IOException -> {
                        Timber.e(err)
                        notificationManager.enqueue(
                            AppNotification.TextNotification(
                                resourceManager.getString2(R.string.network_error)
                            )
                        )
                    }

                    err !is PlacesZeroResultException -> errorHandler.handle(err)
                }
                // Every failure still reports the position, with a null address, so the screen
                // keeps the coordinates but drops the old address.
                onPrimaryLocationChanged(currentLatLng, null, false)
            })
        addressSubscription = sub
        sub.bind(disposables)
    }

    /**
     * A branch acts only on RESULT_OK. The address branches use data!!, which throws if an OK
     * result comes back without an intent.
     */
    open fun handleActivityResult(requestCode: Int, result: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_PICK_ORIGIN -> if (result == Activity.RESULT_OK)
                onOriginPicked(TaxiSelectAddressActivity.getAddressResult(data!!))

            REQUEST_PICK_PICKUP ->
                if (result == Activity.RESULT_OK) {
                    val place = TaxiSelectAddressActivity.getAddressResult(data!!)
                    // Passes isPinAnchor as true, while the geocoding path always passes false.
                    onPrimaryLocationChanged(
                        LatLng2(place.location.lat, place.location.lng),
                        place,
                        true
                    )
                }

            REQUEST_PICK_PAYMENT ->
                if (result == Activity.RESULT_OK) {
                    // The triple's second element is preferred when it is non-null, with the first
                    // as fallback. The third element is forwarded as everyFare.
                    val paymentResult = TaxiSelectPaymentActivity.getPaymentResult(data)
                    onPaymentSelected(
                        paymentResult.second ?: paymentResult.first,
                        paymentResult.third
                    )
                }
        }
    }

    /**
     * Defaults do nothing, so each subclass overrides only the hooks it needs.
     */
    protected open fun onPaymentSelected(
        method: PaymentMethod2?,
        everyFare: Boolean,
    ) {}

    protected open fun onPrimaryLocationChanged(
        coords: LatLng2?,
        address: AddressPlace?,
        isPinAnchor: Boolean = false,
    ) {}

    protected open fun onOriginPicked(addressPlace: AddressPlace) {}

    /**
     * A result with a null value or null boundaries leaves the previously loaded areas unchanged.
     * Each boundary vertex is copied into a LatLng2, and only the included polygons are drawn.
     */
    override fun onFirstViewAttached() {
        super.onFirstViewAttached()
        val sub = welleLorInteractor.getCurrent()
            .subscribe({ result ->
                result.value?.let { area ->
                    area.boundaries?.let { boundaries ->
                        val included =
                            boundaries.included.map { polygon -> polygon.map { vertex -> LatLng2(vertex.lat, vertex.lng) } }
                        val excluded =
                            boundaries.excluded.map { polygon -> polygon.map { vertex -> LatLng2(vertex.lat, vertex.lng) } }
                        serviceAreas.clear()
                        serviceAreas.addAll(included)
                        excludedAreas.clear()
                        excludedAreas.addAll(excluded)
                        (mapOverlay as MapOverlay).drawPolygons(included)
                    }
                }
            }, { error -> errorHandler.handle(error) })
        sub.bind(disposables)
    }

    protected fun subscribeToNearestDrivers(subscriptions: List<String> = emptyList()) {
        // The previous stream is disposed before it is replaced, so at most one free-driver stream
        // is active. Errors are only logged.
        freeDriversSubscription?.dispose()
        freeDriversSubscription =
            stompInteractor.freeDriversLocation()
                .subscribe({ dispatchFreeDriversLocation(it) }, { error -> Timber.e(error) })

        subscribeToTopics(subscriptions)
    }

    protected fun unsubscribeFromNearestDrivers() {
        // Keeps the reference. A later subscribeToNearestDrivers disposes it again, which RxJava
        // treats as a no-op.
        freeDriversSubscription?.dispose()
    }

    protected fun openPickupAddressPicker(address: AddressPlace?, dropOff: Location?) {
        // Does nothing while the fragment is not attached to an activity.
        activity?.let {
            val intent = TaxiSelectAddressActivity.createIntent(
                activity = it,
                pathId = REQUEST_PICK_PICKUP,
                address = address,
                dropOff = dropOff
            )
            startActivityForResult(intent, REQUEST_PICK_ORIGIN)
        }
    }

    protected fun openDropoffAddressPicker(
        address: AddressPlace?,
        dropOff: Location?,
    ) {
        activity?.let {
            val intent = TaxiSelectAddressActivity.createIntent(
                activity = it,
                pathId = REQUEST_PICK_ORIGIN,
                address = address,
                dropOff = dropOff
            )
            startActivityForResult(intent, REQUEST_PICK_PICKUP)
        }
    }

    protected fun changePayment(
        amount: BigDecimal?,
        method: PaymentMethod2?,
        isVat: Boolean,
        isMedia: Boolean,
        hmAuth: String? = null,
    ) {
        activity?.let {
            // The analytics event fires only when attached, and before the picker intent is built.
            AnalyticsManager.trackPaymentMethodsOpened(OrderKind2.SERVICE_TAXI)
            val intent = TaxiSelectPaymentActivity.createIntent(
                activity = it,
                hasInsurance = isVat,
                method = method,
                isDentist = isMedia,
                hmAuth = hmAuth,
                orderCost = amount
            )
            startForResult(intent, REQUEST_PICK_PAYMENT)
        }
    }

    protected fun isInServiceArea(latLng2: LatLng2): Boolean {
        // Before any area has loaded, every point counts as serviceable. Otherwise the first
        // service polygon containing the point decides the answer.
        if (serviceAreas.isEmpty()) return true
        serviceAreas.forEach { serviceArea ->
            if (PolygonUtils.isPointInPolygon(latLng2, serviceArea)) {
                excludedAreas.forEach { excludedArea ->
                    if (PolygonUtils.isPointInPolygon(latLng2, excludedArea)) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    protected fun getContainerPresenter(): Router {
        // Throws ClassCastException if the hosted fragment is not a BaseTaxiMapFragment.
        return (fragment as BaseTaxiMapFragment<*>).getContainerPresenter()
    }

    override fun onDestroy() {
        super.onDestroy()
        // disposables.clear() disposes everything bound to it but leaves the composite usable.
        freeDriversSubscription?.dispose()
        disposables.clear()
    }
}
