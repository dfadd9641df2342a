/*
 * Drives the taxi type selection screen: it places the map at a starting point, tracks the chosen
 * pick-up and service type, and opens the next step of the order. onMapReady takes its starting
 * point from the last known location, from the selected area's center, or from the answer to a
 * permission prompt. permissionRelay carries that answer, and onStart and the closing of the
 * precise-location warning feed it. The chosen pick-up and type go into the request object from
 * component.getRequestData() before TaxiCompletingActivity starts. Every subscription goes into
 * one CompositeDisposable, which onDestroy disposes.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.selecttype

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.RideTime
import com.ixbevex.analytics.events.trackRideSelectedEvent
import com.ixbevex.analytics.events.trackTaxiComfortLevelChangedEvent
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.taxi.TaxiInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.LocationHelper
import com.ixbevex.core.model.utils.isPrecise
import com.ixbevex.core.model.utils.isSupportPreciseLocation
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coreentity.entity.taxi.TaxiServiceType
import com.ixbevex.toyou.android.controller.interactor.address.FilteredLocationsInteractor
import com.ixbevex.toyou.android.ui.MainActivity
import com.ixbevex.toyou.android.ui.screens.taxi.TaxiCompletingActivity
import com.ixbevex.toyou.android.ui.screens.taxi.base.BaseTaxiPresenterImpl
import com.ixbevex.toyou.android.utils.AndroidUtils
import com.ixbevex.toyou.android.utils.addTo
import com.ixbevex.toyou.android.utils.toV2Observable
import com.ixbevex.universalmap.entity.LatLng
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import timber.log.Timber

class TaxiSelectTypePresenterImpl : BaseTaxiPresenterImpl<TaxiSelectTypeView>(), TaxiSelectTypePresenter {

    @Inject lateinit var taxiInteractor: TaxiInteractor
    @Inject lateinit var locationAllowedHelper: LocationAllowedHelper
    @Inject lateinit var locationHelper: LocationHelper
    @Inject lateinit var locationInteractor: LocationInteractor
    @Inject lateinit var locationsInteractor: FilteredLocationsInteractor

    /**
     * Disposed in onDestroy; RxJava disposes anything added to a disposed composite right away.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Only the first successful loadTaxiTypes emission fills this list; later emissions keep that
     * first list.
     */
    private val taxiTypes = mutableListOf<TaxiServiceType>()
    /**
     * A getter, so each use fetches the request from component again instead of keeping a copy.
     */
    private val taxiRequest get() = component.getRequestData()
    /**
     * resolvePickUp clears it so that a later location fix does not override a pick-up the user
     * chose; nothing here sets it back to true.
     */
    private var shouldReceiveLocationUpdate = true
    private var pickUpAddress: AddressPlace? = null
    /**
     * Set to false wherever the precise-location warning is shown, so that warning appears at most
     * once per presenter.
     */
    private var isShowPreciseLocationTurnOnWarning = true

    /**
     * Id of the last type passed to onSelectTaxiType; empty until a type is selected.
     */
    private var serviceTypeField: String = ""

    /**
     * A location update moves the map only when both the area check and the local flag hold.
     */
    override fun shouldReceiveLocationUpdate(): Boolean =
        locationsInteractor.isTheSameArea() && shouldReceiveLocationUpdate

    /**
     * True only when the warning has not been shown yet, the current permission is not precise,
     * and the device supports precise location.
     */
    private fun isShowPreciseLocationTurnOnWarning(): Boolean =
        isShowPreciseLocationTurnOnWarning && !locationAllowedHelper
            .getLocationPermissionStatus().isPrecise && isSupportPreciseLocation

    override val serviceType: String
        get() = serviceTypeField

    override fun onCreate() {
        super.onCreate()
        // Injection comes after super.onCreate(); the lateinit fields throw if they are read
        // before this point.
        component.inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onViewCreated(args: Bundle?) {
        super.onViewCreated(args)
        // The map stays hidden until the subscription in onMapReady reports a location or an
        // error.
        view.makeMapInvisible()
        view.disableButtons()
    }

    override fun onStart() {
        super.onStart()
        // Pushes whether location permission is granted now, because onMapReady may be waiting on
        // this relay for a value.
        permissionRelay.accept(locationAllowedHelper.getLocationPermissionStatus() is LocationStatus.Allowed)
    }

    override fun resolvePickUp(latLng: LatLng) {
        // Once a pick-up is resolved explicitly, later location updates no longer move the map.
        shouldReceiveLocationUpdate = false
        view.disableButtons()
        // A point outside the area is shown as out of area, and no address is resolved for it.
        if (isOutOfWelleLor(latLng)) {
            view.showAddress(address = null, isOutOfWelleLor = true)
        } else {
            super.resolvePickUp(latLng)
        }
    }

    override fun onMapReady() {
        super.onMapReady()

        // The outer check needs location settings turned on and either no area detected from
        // coordinates or the user still in the same area. If it fails, the selected area's center
        // is used.
        val locationSingle: Observable<android.location.Location> =
            if ((!locationsInteractor.hasUserDetectedAreaByCoordinates || locationsInteractor.isTheSameArea()) &&
                AndroidUtils.isLocationSettingEnabled(activity)
            ) {
                if (locationAllowedHelper.getLocationPermissionStatus() is LocationStatus.Allowed) {
                    if (isShowPreciseLocationTurnOnWarning()) {
                        isShowPreciseLocationTurnOnWarning = false
                        view.showPreciseLocationTurnOnWarning()
                    }
                    // Returns the last known fix, replaced by the user's area center when the fix
                    // lies outside that area.
                    locationInteractor.getLastKnownLocation().map { toLocationInUserArea(it) }.toObservable()
                } else if ((isShowPermissionPromptForbidden(ACCESS_FINE_LOCATION) ||
                    isShowPermissionPromptForbidden(ACCESS_COARSE_LOCATION)) &&
                    !isShowPreciseLocationTurnOnWarning()) {
                    // Reached when the system asks for no rationale for fine or for coarse
                    // location and the warning is not due, so the map starts at the selected
                    // area's center.
                    locationsInteractor.selectedAreaCenter().toV2Observable()
                } else {
                    // Permission not granted yet: warn or ask for it, then wait for the answer.
                    permissionRelay
                        .doOnSubscribe {
                            // Only one of the two is shown. After the warning,
                            // onTurnOnPreciseLocationWarningClosed pushes the answer in place of a
                            // permission result.
                            if (isShowPreciseLocationTurnOnWarning()) {
                                isShowPreciseLocationTurnOnWarning = false
                                view.showPreciseLocationTurnOnWarning()
                            } else {
                                view.requestLocationPermission()
                            }
                        }
                        .firstOrError()
                        .flatMapObservable { isLocationPermissionAllowed ->
                            if (isLocationPermissionAllowed) {
                                // Uses the first value this subscription receives from the relay:
                                // if permission is granted it gives the last known fix, and if
                                // refused the area center.
                                locationInteractor.getLastKnownLocation().map { toLocationInUserArea(it) }.toObservable()
                            } else {
                                locationsInteractor.selectedAreaCenter().toV2Observable()
                            }
                        }
                }
            } else {
                // The precise-location warning can still be shown once even when device location
                // is not used.
                if (isShowPreciseLocationTurnOnWarning()) {
                    isShowPreciseLocationTurnOnWarning = false
                    view.showPreciseLocationTurnOnWarning()
                }
                locationsInteractor.selectedAreaCenter().toV2Observable()
            }

        val coordinatesDisposable = locationSingle
            .subscribe({ location ->
                view.refreshPreciseLocationButtonAvailability()
                view.moveToLocation(LatLng(location.latitude, location.longitude))
                view.makeMapVisible()
            })
            { error ->
                Timber.e(error, "Get center error")
                // The map is shown on error as well, since onViewCreated hid it and nothing else
                // here makes it visible.
                view.makeMapVisible()
            }
        coordinatesDisposable.addTo(compositeDisposable)
    }

    /**
     * Example: with a user area centered at (10, 20) and a known fix outside it, the result is
     * (10, 20). With no user area, or with a fix inside it, the fix's own coordinates are kept.
     */
    private fun toLocationInUserArea(known: Location): android.location.Location {
        val userWelleLor = locationsInteractor.getUserWelleLor()
        val location = android.location.Location("")
        if (userWelleLor != null && !locationHelper.isLocationInWelleLor(known, userWelleLor)) {
            location.latitude = userWelleLor.center.lat
            location.longitude = userWelleLor.center.lng
        } else {
            location.latitude = known.lat
            location.longitude = known.lng
        }
        return location
    }

    private fun isShowPermissionPromptForbidden(permission: String): Boolean {
        // True when the system reports that no rationale should be shown for this permission.
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    }

    override
    fun onLocationChanged(location: android.location.Location) {
        // The camera moves only if updates are still wanted; unsubscribeLocationUpdate runs after
        // the first update in either case.
        if (shouldReceiveLocationUpdate()) {
            view.moveToLocation(LatLng(location.latitude, location.longitude), true)
        }
        unsubscribeLocationUpdate()
    }

    override fun loadTaxiTypes() {
        val subscription = taxiInteractor.getTaxiServiceTypes()
            .subscribe({ taxiServices ->
                if (taxiTypes.isEmpty()) {
                    taxiTypes.addAll(taxiServices)
                }

                view.showTaxiTypes(taxiTypes)

                val selectedType = taxiRequest.selectedType
                // Keeps a type chosen earlier in the request, otherwise the first one; with an
                // empty list nothing is selected.
                (selectedType ?: taxiTypes.firstOrNull())?.let { onSelectTaxiType(it) }

                // Called on every successful emission, after the type selection.
                subscribeToNearestDrivers()
            }) { error ->
                uiErrorHandler.proceed(error)
            }

        subscription.addTo(compositeDisposable)
    }

    override fun updateActiveTaxiOrders() {
        val subscription = orderInteractor
            .checkIfActiveTaxiOrderExist()
            .subscribe({ isExist ->
                view.showActiveOrders(isExist)
            }) { error ->
                uiErrorHandler.proceed(error)
            }

        subscription.addTo(compositeDisposable)
    }

    override fun onRideNowClick() {
        // Without an activity no intent can be built, so the click is ignored.
        if (activity == null) {
            return
        }
        // Copies the current pick-up, which may be null, into the shared request before the next
        // screen starts.
        taxiRequest.pickUp = pickUpAddress

        Analytics.trackRideSelectedEvent(RideTime.NOW)
        // Started for a result with REQ_CODE, so onActivityResult closes this screen when that
        // screen returns RESULT_OK.
        startActivityForResultFragment(TaxiCompletingActivity.createIntent(activity), REQ_CODE)
    }

    override fun onRideLaterClick() {
        if (activity == null) {
            return
        }
        taxiRequest.pickUp = pickUpAddress

        Analytics.trackRideSelectedEvent(RideTime.LATER)
        // Started without a result, so onActivityResult never closes this screen on the ride-later
        // path.
        startActivity(TaxiCompletingActivity.createIntent(activity, false))
    }

    override fun onViewOrdersClick() {
        val intent = MainActivity.getStartIntentForOrders(activity, null)
        // The assignment replaces any flags the factory set and leaves only
        // FLAG_ACTIVITY_CLEAR_TOP.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    override fun onSelectTaxiType(taxiType: TaxiServiceType) {
        // Saves the type in the request and its id for serviceType; loadTaxiTypes calls this to
        // restore an earlier choice.
        taxiRequest.selectedType = taxiType
        serviceTypeField = taxiType.id
        Analytics.trackTaxiComfortLevelChangedEvent(taxiType.id, taxiType.name)
    }

    override fun onPickUpChanged(point: LatLng?, addressPlace: AddressPlace?,
                                 isAddressPickerResult: Boolean) {

        // A null point keeps the previous selectedLocation.
        if (point != null) {
            taxiRequest.selectedLocation = Location(point.latitude, point.longitude)
        }

        // A null address clears the pick-up but leaves lastSelectedLocation unchanged.
        pickUpAddress = addressPlace
        addressPlace?.let {
            lastSelectedLocation = LatLng(addressPlace.location.lat, addressPlace.location.lng)
        }
        // The out-of-area flag is false when no point is given.
        view.showAddress(
            address = addressPlace?.joinAddressParts(),
            isOutOfWelleLor = point?.let { isOutOfWelleLor(it) } ?: false
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the ride-now screen is started with REQ_CODE; all other results are ignored.
        if (requestCode == REQ_CODE && resultCode == Activity.RESULT_OK) {
            activity.finish()
        }
    }

    override fun onTurnOnPreciseLocationWarningClosed() {
        // Gives the waiting chain in onMapReady the permission answer it needs after it showed the
        // warning instead of a prompt.
        permissionRelay.accept(locationAllowedHelper.getLocationPermissionStatus() is LocationStatus.Allowed)
    }

    companion object {
        private const val REQ_CODE = 10
    }
}
