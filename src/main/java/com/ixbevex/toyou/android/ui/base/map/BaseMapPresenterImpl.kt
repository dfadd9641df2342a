package com.ixbevex.toyou.android.ui.base.map

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.corestomp.StompService
import com.ixbevex.corestomp.entity.StompFreeDriversLocation
import com.ixbevex.toyou.android.di.app.AppComponentHolder
import com.ixbevex.toyou.android.ui.base.mvp.raw.BasePresenterImpl
import com.ixbevex.universalmap.entity.LatLng
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import timber.log.Timber

/**
 * Presenter side of the map screens (BaseMapFragment): location permission and updates, the
 * user's camera target, and the STOMP streams of the drivers around it. Its collaborators come
 * from the app component, like the error handler of BasePresenterImpl, so subclasses keep their
 * own field injection.
 */
abstract class BaseMapPresenterImpl<ViewType : BaseMapView> : BasePresenterImpl<ViewType>(), BaseMapPresenter {

    protected val stompService: StompService = AppComponentHolder.getOrDie().stompService
    private val mapLocationInteractor = AppComponentHolder.getOrDie().locationInteractor
    private val mapLocationAllowedHelper = AppComponentHolder.getOrDie().locationAllowedHelper

    /**
     * Answers of the location permission request (true when allowed); onLocationPermissionHandled
     * feeds it, so a screen waiting for the user's answer subscribes before asking.
     */
    protected val permissionRelay: PublishRelay<Boolean> = PublishRelay.create()

    private val stompDisposable = CompositeDisposable()
    private var locationUpdateDisposable: Disposable? = null
    /**
     * The point the free drivers are looked up around; a new point asks for them again when the
     * STOMP streams are running.
     */
    protected var lastSelectedLocation: LatLng? = null
        set(value) {
            field = value
            requestFreeDrivers()
        }

    /**
     * The taxi service type the free drivers are requested for; empty when none is chosen.
     */
    open val serviceType: String
        get() = ""

    /**
     * Whether the map should follow the device's location updates.
     */
    open fun shouldReceiveLocationUpdate(): Boolean = true

    open fun onLocationChanged(location: android.location.Location) {}

    /**
     * Receives every message of the streams given to initStomp.
     */
    open fun onMessageReceived(message: Any) {}

    override fun onViewCreated(args: Bundle?) {}

    override fun onMapReady() {}

    override fun onMapLoaded() {}

    override fun onMapClick(latLng: LatLng) {}

    override fun onCheckLocationPermission() {
        if (mapLocationAllowedHelper.getLocationPermissionStatus() is LocationStatus.Allowed) {
            view?.onLocationPermissionGranted()
            subscribeLocationUpdate()
        }
    }

    override fun onLocationPermissionHandled(isPreciseLocationRequestedManually: Boolean) {
        val isAllowed = mapLocationAllowedHelper.getLocationPermissionStatus() is LocationStatus.Allowed
        if (isAllowed) {
            view?.onLocationPermissionGranted()
            subscribeLocationUpdate()
        } else if (isPreciseLocationRequestedManually) {
            view?.showGoToSettings()
        }
        view?.refreshPreciseLocationButtonAvailability()
        permissionRelay.accept(isAllowed)
    }

    override fun onMyLocationClicked() {
        if (mapLocationAllowedHelper.getLocationPermissionStatus() !is LocationStatus.Allowed) {
            view?.requestLocationPermission()
            return
        }
        val disposable = mapLocationInteractor.getLastKnownLocation()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view?.animateToLocation(LatLng(it.lat, it.lng)) }, { Timber.e(it) })
        stompDisposable.add(disposable)
    }

    override fun onGoSettingsClick() {
        val activity = activity ?: return
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.fromParts("package", activity.packageName, null))
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribeLocationUpdate()
        stompDisposable.clear()
    }

    protected fun subscribeLocationUpdate() {
        if (!shouldReceiveLocationUpdate() || locationUpdateDisposable?.isDisposed == false) {
            return
        }
        locationUpdateDisposable = mapLocationInteractor.requestLocation()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onLocationChanged(android.location.Location("").apply {
                    latitude = it.lat
                    longitude = it.lng
                })
            }, { Timber.e(it) })
    }

    protected fun unsubscribeLocationUpdate() {
        locationUpdateDisposable?.dispose()
        locationUpdateDisposable = null
    }

    protected fun onStompMessageReceived(message: StompFreeDriversLocation) {
        view?.updateFreeDriversMarkers(message.driverLocations)
        view?.updateEta(message.eta)
    }

    /**
     * Connects to STOMP and delivers each message of the given streams to onMessageReceived, then
     * asks for the free drivers around the last selected point.
     */
    protected fun initStomp(subscriptions: List<Observable<Any>>) {
        val disposable = stompService.connect()
            .andThen(Observable.merge(subscriptions))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ onMessageReceived(it) }, { Timber.e(it) })
        stompDisposable.add(disposable)
        requestFreeDrivers()
    }

    private fun requestFreeDrivers() {
        val latLng = lastSelectedLocation ?: return
        if (serviceType.isEmpty()) return
        val disposable = stompService.requestFreeDriversLocationByCurrentUserPosition(
            latLng.latitude.toDouble(),
            latLng.longitude.toDouble(),
            serviceType,
            isRequestEta = true
        ).subscribe({}, { Timber.e(it) })
        stompDisposable.add(disposable)
    }
}
