/*
 * Wraps a location data source so callers get location fixes and settings state, with most results
 * moved to the injected result scheduler. A current-location request first checks that location
 * services are on. It then turns data-source failures and a 60-second timeout into
 * GetLocationException. The settings refresh is one shared Completable held in a field, so
 * concurrent callers join a single settings query instead of each starting their own.
 */
package com.ixbevex.coreimpl.model.interactor.location

import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.exception.GetLocationException
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreimpl.model.data.location.LocationDataSource
import com.ixbevex.universallocation.entity.LocationSettingsStates

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

@ApplicationScope
class LocationInteractorImpl @Inject constructor(
        private val locationDataSource: LocationDataSource,
        @ResultScheduler
        private val resultScheduler: Scheduler
) : LocationInteractor {

    override fun getLastKnownLocation(): Single<Location> {
        return locationDataSource.getLastKnownLocation()
                .observeOn(resultScheduler)
    }

    /**
     * If isLocationEnabled emits false, check throws IllegalStateException. That error is not
     * wrapped in GetLocationException, because the wrapping applies only to the inner data-source
     * Single.
     */
    override fun getCurrentLocation(): Single<Location> {
        return isLocationEnabled()
                .map { check(it) { "Location services disabled" } }
                .ignoreElement()
                .andThen(locationDataSource.getCurrentLocation()
                        .onErrorResumeNext { Single.error(GetLocationException(it)) }
                        .timeout(60, TimeUnit.SECONDS, Single.error(GetLocationException("Location request timed out")))
                )
                .observeOn(resultScheduler)
    }

    override fun requestLocation(): Observable<Location> {
        return locationDataSource.requestLocation()
                .observeOn(resultScheduler)
    }

    /**
     * Unlike the location getters, this method and getLocationSettings do not switch to the result
     * scheduler.
     */
    override fun isLocationEnabled(): Single<Boolean> = locationDataSource.isLocationEnabled()

    override fun getLocationSettings(): Single<LocationSettingsStates> = locationDataSource.getLocationSettings()

    override fun refreshLocationSettings(): Completable = refreshLocationSettings

    private val refreshLocationSettings: Completable = locationDataSource.getLocationSettings()
            .toObservable()
            .share()
            .ignoreElements()
            .observeOn(resultScheduler)

}
