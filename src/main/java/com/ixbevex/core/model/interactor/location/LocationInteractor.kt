/*
 * Declares a reactive contract for location access: a stream of Location values, one-shot Single
 * lookups for location and settings, and a Completable settings refresh that ends with only
 * completion or an error.
 */
package com.ixbevex.core.model.interactor.location

import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.universallocation.entity.LocationSettingsStates

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface LocationInteractor {

    fun requestLocation(): Observable<Location>

    fun getLastKnownLocation(): Single<Location>

    fun getLocationSettings(): Single<LocationSettingsStates>

    fun isLocationEnabled(): Single<Boolean>

    fun refreshLocationSettings(): Completable

    fun getCurrentLocation(): Single<Location>

}
