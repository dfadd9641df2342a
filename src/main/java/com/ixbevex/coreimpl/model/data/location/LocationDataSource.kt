/*
 * Wraps a task-based fused location provider and a settings provider in RxJava streams for the
 * last known location, a fresh high-accuracy fix, the location settings state, continuous updates
 * and whether location is enabled. Each one-shot call registers a completion listener inside
 * Single.create and reads the task result with getResult(ApiException::class), so an API failure
 * is thrown and routed to onError. No emission happens once the subscriber has disposed. Work
 * starts only on subscription, and each subscriber starts its own provider call.
 */
package com.ixbevex.coreimpl.model.data.location

import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.core.model.utils.extensions.isLocationEnabled
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.exception.GetLocationException
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.universalcore.entity.exception.ApiException
import com.ixbevex.universallocation.entity.LocationCallback
import com.ixbevex.universallocation.entity.LocationRequest
import com.ixbevex.universallocation.entity.LocationSettingsRequest
import com.ixbevex.universallocation.entity.LocationSettingsStates
import com.ixbevex.universallocation.model.data.FusedLocationProvider
import com.ixbevex.universallocation.model.data.LocationSettingsProvider
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import javax.inject.Inject

@ApplicationScope
class LocationDataSource @Inject constructor(
    private val contextHolder: ContextHolder,
    private val locationProvider: FusedLocationProvider,
    private val locationSettingsProvider: LocationSettingsProvider
) {

    private companion object {
        /**
         * Update interval sent with the high-accuracy request in requestLocation.
         */
        const val FINE_GRAINED_LOCATION_INTERVAL_MS = 2000L
    }

    fun getLastKnownLocation(): Single<Location> {
        return Single.create {
            locationProvider
                .getLastLocation()
                .addOnCompleteListener { task ->
                    if(!it.isDisposed) {
                        try {
                            // Inside the let, it is the provider's location, not the emitter; a
                            // null result becomes GetLocationException.
                            val location = task.getResult(ApiException::class)
                                ?.let {
                                    Location(it.latitude, it.longitude)
                                }
                                ?: throw GetLocationException("Location is not available.")

                            it.onSuccess(location)
                        }
                        catch (error: Throwable) {
                            it.onError(error)
                        }
                    }
                }
        }
    }

    fun getCurrentLocation(): Single<Location> {
        return Single.create {
            locationProvider
                .getCurrentLocation(LocationRequest.Priority.PRIORITY_HIGH_ACCURACY)
                .addOnCompleteListener { task ->
                if(!it.isDisposed) {
                    try {
                        // A null result makes !! throw NullPointerException, which the catch
                        // passes to onError instead of the GetLocationException used for the last
                        // known location.
                        val location = task.getResult(ApiException::class)!!
                            .let {
                                Location(
                                    it.latitude,
                                    it.longitude
                                )
                            }

                        it.onSuccess(location)
                    }
                    catch (error: Throwable) {
                        it.onError(error)
                    }
                }
            }
        }
    }

    fun getLocationSettings(): Single<LocationSettingsStates> {
        return Single.create {
            locationSettingsProvider
                .checkLocationSettings(
                    LocationSettingsRequest(
                        LocationRequest(LocationRequest.Priority.PRIORITY_HIGH_ACCURACY),
                        true
                    )
                )
                .addOnCompleteListener { task ->
                    if(!it.isDisposed) {
                        try {
                            // Only the settings states are emitted; a null response fails through
                            // the catch in the same way.
                            val locationSettingsResponse = task.getResult(ApiException::class)!!
                                .locationSettingsStates

                            it.onSuccess(locationSettingsResponse)
                        }
                        catch (error: Throwable) {
                            it.onError(error)
                        }
                    }
                }
        }
    }

    fun requestLocation(): Observable<Location> {
        // Locations arrive through this subscriber's own callback, and the stream never completes
        // by itself.
        return Observable.create {
            val locationCallback = object: LocationCallback() {
                override fun onLocation(location: android.location.Location) {
                    if(!it.isDisposed) {
                        it.onNext(Location(location.latitude, location.longitude))
                    }
                }
            }

            locationProvider
                .requestLocationUpdates(
                    LocationRequest(LocationRequest.Priority.PRIORITY_HIGH_ACCURACY, FINE_GRAINED_LOCATION_INTERVAL_MS),
                    locationCallback
                )
                .addOnCompleteListener { task ->
                    if(!it.isDisposed && task.exception != null) {
                        it.onError(task.exception!!)
                    }
                }

            // Disposing the subscription removes this subscriber's callback from the provider,
            // which ends its updates.
            it.setDisposable(
                Disposables.fromAction {
                    locationProvider
                        .removeLocationUpdates(locationCallback)
                }
            )
        }
    }

    fun isLocationEnabled(): Single<Boolean> {
        // Reads the context held at subscription time, not at the time of the call.
        return Single.fromCallable {
            contextHolder.context.isLocationEnabled
        }
    }
}
