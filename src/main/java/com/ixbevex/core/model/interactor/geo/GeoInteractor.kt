/*
 * Covers address lookups: resolving a Location to places or details, searching predictions,
 * fetching an address by place id, and building a route between two locations.
 */
package com.ixbevex.core.model.interactor.geo

import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.AddressPrediction
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.geo.LocationDetails

import io.reactivex.Single

interface GeoInteractor {

    fun resolveLocation(location: Location): Single<List<AddressPlace>>

    fun resolveLocationDetails(location: Location): Single<LocationDetails>

    /**
     * searchAddressSessionToken is also a parameter of getAddress, so one token can be passed to
     * both calls. radius is an Int whose unit the signature does not fix.
     */
    fun searchPredictionAddresses(
        searchAddressSessionToken: String,
        query: String,
        radius: Int,
        location: Location
    ): Single<List<AddressPrediction>>

    fun getAddress(searchAddressSessionToken: String, placeId: String): Single<AddressPlace>

    /**
     * Returns the route as a List of Location points in list order.
     */
    fun getRoute(pickUp: Location, dropOff: Location): Single<List<Location>>

}
