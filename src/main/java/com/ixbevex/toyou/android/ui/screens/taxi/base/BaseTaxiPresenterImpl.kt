/*
 * Shared presenter logic for taxi map screens. It reverse-geocodes the map centre into a pick-up
 * address, loads the user's area polygons, manages the free-drivers stream, and launches address
 * and payment pickers whose results return through onActivityResult. Subclasses react through the
 * open hooks onPickUpChanged, onDropOffChanged, onWelleLorLoaded and onPaymentChanged, which do
 * nothing here. onMapReady fills the area polygons and isOutOfWelleLor reads them, so until the
 * areas load every point counts as outside. Rx work is collected in compositeDisposable and
 * released in onDestroy.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.base

import android.app.Activity
import android.content.Intent

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackCheckoutPaymentMethodScreenViewedEvent
import com.ixbevex.android.apps.toyou.R
import com.ixbevex.core.model.interactor.geo.GeoInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.coreentity.entity.exception.PlacesZeroResultException
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.di.taxi.TaxiComponent
import com.ixbevex.toyou.android.model.client.order.OrderKind
import com.ixbevex.toyou.android.model.client.order.OrderStatus
import com.ixbevex.toyou.android.model.client.order.orderhistoryitem.OrderHistoryItem
import com.ixbevex.toyou.android.ui.base.map.BaseMapPresenterImpl
import com.ixbevex.toyou.android.ui.screens.more.choosepayment.PaymentMethod
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiSelectAddressActivity
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiSelectPaymentActivity
import com.ixbevex.toyou.android.utils.addTo
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.model.utils.PolyUtil

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.joda.time.DateTime

import java.io.IOException
import java.math.BigDecimal

import javax.inject.Inject

import rx.subscriptions.CompositeSubscription

import timber.log.Timber

abstract class BaseTaxiPresenterImpl<ViewType : BaseTaxiView> : BaseMapPresenterImpl<ViewType>(), BaseTaxiPresenter
{
    companion object
    {
        // Request codes passed when launching the pickers; onActivityResult switches on them to
        // route each result to its hook.
        private const val REQUEST_CODE_DROP_OFF = 1
        private const val REQUEST_CODE_PICK_UP = 2
        private const val REQUEST_CODE_PAYMENT = 3
    }

    // Casts the attached fragment, so it works only while that fragment is a BaseTaxiFragment
    // whose activity is a BaseTaxiContainer.
    protected val component: TaxiComponent
        get() = (fragment as BaseTaxiFragment<*>).taxiComponent

    private val compositeSubscription = CompositeSubscription()
    private val compositeDisposable = CompositeDisposable()
    // Kept outside compositeDisposable so a new stream can replace the old one without clearing
    // other work; onDestroy disposes it directly.
    private var freeDriversDisposable: Disposable? = null
    // The latest reverse-geocoding request, disposed when a newer one starts.
    private var pickUpDisposable: Disposable? = null

    // Included and excluded area outlines, replaced on each area load and read by isOutOfWelleLor.
    private var polygons: MutableList<List<LatLng>> = mutableListOf()
    private var exclusions: MutableList<List<LatLng>> = mutableListOf()

    // Null until the first resolvePickUp call.
    private var lastLocation: LatLng? = null

    @Inject lateinit var orderInteractor: OrderInteractor
    @Inject lateinit var appSessionInteractor: AppSessionInteractor
    @Inject lateinit var notificationManager: NotificationManager
    @Inject lateinit var resourceManager: ResourceManager
    @Inject lateinit var geoInteractor: GeoInteractor
    @Inject lateinit var welleLorInteractor: WelleLorInteractor

    override fun onDestroy()
    {
        super.onDestroy()

        if (!compositeSubscription.isUnsubscribed) {
            compositeSubscription.unsubscribe()
        }
        freeDriversDisposable?.dispose()

        // clear disposes every added disposable, including pick-up and area requests, while
        // leaving the container reusable.
        compositeDisposable.clear()
    }

    override fun resolvePickUp(latLng: LatLng) {
        // Stored so callbacks report the most recent camera target; an older lookup still
        // running is disposed below, so it cannot report a stale address.
        lastLocation = latLng
        val location = Location(latLng.latitude.toDouble(), latLng.longitude.toDouble())
        pickUpDisposable?.dispose()
        // On success the queried location is passed along, so an empty result can still produce a
        // place that holds only coordinates.
        val disposable = geoInteractor.resolveLocation(location)
            .subscribe({
                onSuccessPickUpResolved(it, location)
            }, { error ->
                if (error.cause is IOException) {
                    Timber.e(error)
                    notificationManager.notify(
                        Notification.Error(
                            resourceManager.getString(R.string.more_addresses_error_select_address)
                        )
                    )
                } else {
                    if (error !is PlacesZeroResultException) {
                        uiErrorHandler.proceed(error)
                    }
                }
                onPickUpChanged(lastLocation, null)
            })

        // Kept in both places: the field lets the next call cancel this request, and the container
        // lets onDestroy release it.
        pickUpDisposable = disposable
        disposable.addTo(compositeDisposable)
    }

    override fun onMapReady() {
        super.onMapReady()
        // wrapper.value may be null. When it or its boundaries are missing, the stored polygons
        // stay as they were, but onWelleLorLoaded still runs.
        val disposable = welleLorInteractor.getUserWelleLor()
            .subscribe({ wrapper ->
                val welleLor = wrapper.value
                welleLor?.boundaries?.let { boundaries ->
                    val included = boundaries.included.map { it.map { LatLng(it.lat, it.lng) } }
                    val excluded = boundaries.excluded.map { it.map { LatLng(it.lat, it.lng) } }

                    // Cleared before adding so a repeated load replaces the outlines instead of
                    // duplicating them.
                    this.polygons.clear()
                    this.polygons.addAll(included)

                    this.exclusions.clear()
                    this.exclusions.addAll(excluded)

                    // Only the included areas are drawn; the exclusions are kept just for the
                    // containment check.
                    view.showAreas(included)
                }
                onWelleLorLoaded()
            }, {
                uiErrorHandler.proceed(it)
            })

        disposable.addTo(compositeDisposable)
    }

    // Uses the first result only when its address is non-empty. Otherwise, for example with an
    // empty list or a first address of "", it builds a place with null fields and the queried
    // location.
    private fun onSuccessPickUpResolved(addresses: List<AddressPlace>, location: Location)
    {
        if (addresses.isNotEmpty() && !addresses[0].address.isNullOrEmpty()) {
            onPickUpChanged(lastLocation, addresses[0])
        } else {
            val pickedAddressPlace = AddressPlace(null, null, null, null, null, location)
            onPickUpChanged(lastLocation, pickedAddressPlace)
        }
    }


    // isAddressPickerResult is true only for a pick-up chosen in the address picker; camera-driven
    // updates use false, and addressPlace is null after a failed lookup.
    protected open fun onPickUpChanged(point: LatLng?, addressPlace: AddressPlace?, isAddressPickerResult: Boolean = false)
    {
    }
    protected open fun onDropOffChanged(addressPlace: AddressPlace)
    {
    }
    protected open fun onWelleLorLoaded()
    {
    }
    protected open fun onPaymentChanged(payment: PaymentMethod?, useToYouCredits : Boolean)
    {
    }

    // Restarts the free-drivers stream, disposing any previous one, then passes the extra
    // observables to initStomp. Errors on the stream are only logged.
    protected fun subscribeToNearestDrivers(subscriptions: List<Observable<Any>> = emptyList())
    {
        freeDriversDisposable?.dispose()

        freeDriversDisposable = stompService.subscribeToFreeDriversLocation()
            .subscribe({ onStompMessageReceived(it) }, { Timber.e(it) })

        initStomp(subscriptions)
    }

    /**
     * Calls show with the estimated time of the first upcoming history step in the given status;
     * nothing is called when the history has no such estimate.
     */
    protected fun showMarkerWithEta(history: List<OrderHistoryItem>, status: OrderStatus, show: (DateTime) -> Unit)
    {
        // A null future counts as upcoming; only an explicit false excludes a step.
        history.firstOrNull { it.status == status && it.estimatedDate != null && it.future != false }
            ?.estimatedDate
            ?.let(show)
    }

    // The field is not cleared, so a later dispose acts on an already disposed stream.
    protected fun unSubscribeNearestDrivers()
    {
        freeDriversDisposable?.dispose()
    }

    // Does nothing without an activity. Otherwise it tracks the screen view and opens the payment
    // picker, whose result returns under REQUEST_CODE_PAYMENT.
    protected fun changePayment(totalPayment: BigDecimal?,
                                paymentMethod: PaymentMethod?,
                                isCashAvailable: Boolean,
                                useToYouCredits: Boolean,
                                orderId: String? = null)
    {
        val activityUi = activity ?: return
        Analytics.trackCheckoutPaymentMethodScreenViewedEvent(OrderKind.SERVICE_TAXI.toNew())
        startActivityForFragment(
            TaxiSelectPaymentActivity.buildIntent(
                activityUi,
                isCashAvailable,
                paymentMethod,
                useToYouCredits,
                totalPayment,
                orderId
            ), REQUEST_CODE_PAYMENT
        )
    }

    // Results other than RESULT_OK and unknown request codes are ignored. The address branches
    // require non-null data and throw on null.
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    {
        when (requestCode) {
            REQUEST_CODE_DROP_OFF -> {
                if (resultCode == Activity.RESULT_OK) {
                    val address =
                        com.ixbevex.toyou.android.ui.screens.taxi.TaxiSelectAddressActivity.getAddressResult(
                            data!!
                        )
                    onDropOffChanged(address)
                }
            }
            REQUEST_CODE_PICK_UP -> {
                if (resultCode == Activity.RESULT_OK) {
                    val place = com.ixbevex.toyou.android.ui.screens.taxi.TaxiSelectAddressActivity.getAddressResult(data!!)
                    // The point comes from the chosen place's own location, not from lastLocation.
                    val latLng = LatLng(place.location.lat, place.location.lng)
                    onPickUpChanged(latLng, place, true)
                }
            }
            REQUEST_CODE_PAYMENT -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The picked payment wins; reservationPayment is used only when payment is
                    // null.
                    val (reservationPayment, payment, useCredits)
                            = com.ixbevex.toyou.android.ui.screens.taxi.TaxiSelectPaymentActivity.parseExtras(
                        data
                    )
                    onPaymentChanged(payment ?: reservationPayment, useCredits)
                }
            }
        }
    }

    // Does nothing without an activity. It opens the address picker with the current drop-off and
    // the pick-up location, and the chosen address reaches onDropOffChanged.
    protected fun changeDropOff(point: AddressPlace?, pickUpPoint: Location?)
    {
        activity ?: return
        startActivityForResultFragment(
            com.ixbevex.toyou.android.ui.screens.taxi.TaxiSelectAddressActivity.createIntent(activity!!,
                2,
                point,
                pickUpPoint), REQUEST_CODE_DROP_OFF)
    }

    // Does nothing without an activity. No pick-up location is passed, and the result reaches
    // onPickUpChanged with isAddressPickerResult true.
    protected fun changePickUp(point: AddressPlace?)
    {
        activity ?: return
        startActivityForResultFragment(
            com.ixbevex.toyou.android.ui.screens.taxi.TaxiSelectAddressActivity.createIntent(activity!!,
                1, point, null), REQUEST_CODE_PICK_UP)
    }

    // Returns true when no areas are loaded. Inside means within at least one included polygon and
    // within no excluded one, so a point in an included polygon that also lies in an exclusion
    // returns true.
    protected fun isOutOfWelleLor(latLng: LatLng): Boolean {
        if (polygons.isEmpty()) return true

        // True when the point lies in none of the included polygons.
        val isOutsideInclusions = polygons.none { p -> PolyUtil.containsLocation(latLng, p) }
        if (isOutsideInclusions) {
            return true
        }

        return exclusions.any { p -> PolyUtil.containsLocation(latLng, p) }
    }
}
