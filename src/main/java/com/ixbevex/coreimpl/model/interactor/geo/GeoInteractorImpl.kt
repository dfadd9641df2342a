/*
 * Turns Google geo web calls (directions, place autocomplete, place details, reverse geocoding)
 * and an on-device geocoder into RxJava Singles of app entities. Each public method builds its
 * request from the injected API key and, where the request takes one, the current language code.
 * It maps the response to entities or turns a bad status into an error. It subscribes on the io
 * scheduler and delivers on the injected result scheduler. The two private reverse-geocoding
 * helpers set no schedulers and rely on their callers. Coordinates go out as text built by format.
 */
package com.ixbevex.coreimpl.model.interactor.geo

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.geo.GeoInteractor
import com.ixbevex.coredi.GooglePlaceKeyApiUrl
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.exception.PlacesZeroResultException
import com.ixbevex.coreentity.entity.exception.TooShortSearchQueryException
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.AddressPrediction
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.geo.LocationDetails
import com.ixbevex.coreimpl.model.data.network.api.googlegeo.GoogleGeoApi
import com.ixbevex.coreimpl.model.data.system.DeviceGeocoderDataSource
import com.ixbevex.universalcore.entity.service.MobileServices
import com.ixbevex.universalmap.model.utils.PolyUtil
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject

/**
 * Holds no mutable state; the language code is read from localeManager each time a request is
 * built, so a language change affects the next request.
 */
@ApplicationScope
class GeoInteractorImpl @Inject constructor(
    private val mobileServices: MobileServices,
    private val googleGeoApi: GoogleGeoApi,
    @GooglePlaceKeyApiUrl private val googleApiKey: String,
    private val localeManager: LocaleManager,
    private val deviceGeocoderDataSource: DeviceGeocoderDataSource,
    @ResultScheduler private val resultScheduler: Scheduler
) : GeoInteractor {

    override fun getRoute(pickUp: Location, dropOff: Location): Single<List<Location>> {
        return googleGeoApi.getRoute(format(pickUp), format(dropOff), googleApiKey)
            .map { result ->
                if (result.routes.isEmpty()) {
                    // A response with no routes gives an empty list rather than an error;
                    // otherwise only the first route's overview polyline is decoded into points.
                    emptyList()
                } else {
                    PolyUtil.decode(result.routes.first().overviewPolyline.points)
                        .map { Location(it.latitude, it.longitude) }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    override fun searchPredictionAddresses(searchAddressSessionToken: String, query: String, radius: Int, location: Location): Single<List<AddressPrediction>> {
        // The defer runs the length check and builds the request at subscription, so a bad query
        // fails the returned Single instead of throwing from this method.
        return Single
            .defer {
                // Example: the query "a" (length 1) ends in TooShortSearchQueryException without
                // any network call, while "ab" is sent.
                if (query.length < 2) {
                    return@defer Single.error<List<AddressPrediction>>(TooShortSearchQueryException())
                } else {
                    return@defer googleGeoApi.autocomplete(searchAddressSessionToken, query, googleApiKey, localeManager.language.code, radius.toString(), format(location), format(location))
                        .map { response ->
                            if (response.hasValidStatus) {
                                response.predictions
                                    .filter {
                                        // Predictions with no distance are dropped, and so are
                                        // those farther than radius. With radius 5000, a distance
                                        // of 5000 is kept and 5001 is dropped. This filter is also
                                        // why the !! on distance below cannot throw.
                                        it.distance != null && it.distance <= radius
                                    }
                                    .map {
                                        AddressPrediction(
                                            name = it.mainText,
                                            address = it.secondaryText,
                                            distance = it.distance!!,
                                            placeId = it.placeId
                                        )
                                    }
                            } else {
                                // Throwing inside map turns the bad status into the Single's
                                // error.
                                throw Exception("Invalid Google Geo response: ${response.status}")
                            }
                        }
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    override fun getAddress(searchAddressSessionToken: String, placeId: String): Single<AddressPlace> {
        return googleGeoApi.getPlaceDetails(
            searchAddressSessionToken = searchAddressSessionToken,
            key = googleApiKey,
            placeid = placeId,
            language = localeManager.language.code,
            fields = "formatted_address,geometry,name,id,place_id"
        )
            .map { response ->
                if (response.hasValidStatus) {
                    val result = response.result
                    // A result without geometry or location makes the !! below throw, which fails
                    // the Single.
                    AddressPlace(
                        name = result.name,
                        address = result.displayAddress,
                        placeId = result.placeId,
                        location = result.geometry?.location!!.let {
                            Location(
                                lat = it.lat,
                                lng = it.lng
                            )
                        }
                    )
                } else {
                    throw Exception("Invalid Google Geo response: ${response.status}")
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    override fun resolveLocation(location: Location): Single<List<AddressPlace>> {
        return Single
            .defer {
                // On GMS the device geocoder is tried first, and any error from it switches to the
                // web reverse-geocoding call. That fallback Single is built eagerly but subscribed
                // only if the device call errors. Other mobile services go straight to the web
                // call.
                if (mobileServices === MobileServices.GMS) {
                    deviceGeocoderDataSource.resolveLocation(location)
                        .onErrorResumeNext(getAddresses(location))
                } else {
                    getAddresses(location)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    private fun getAddresses(location: Location): Single<List<AddressPlace>> {
        return googleGeoApi.reverseGeocoding(format(location), googleApiKey, localeManager.language.code)
            .map { response ->
                if (response.isOk) {
                    // Results lacking a geometry location are dropped, so the !! below cannot
                    // throw. An OK response with no results gives an empty list.
                    response.results
                        .filter { it.geometry?.location != null }
                        .map { result ->
                            AddressPlace(
                                name = result.name,
                                address = result.displayAddress,
                                placeId = result.placeId,
                                location = result.geometry?.location!!.let {
                                    Location(
                                        lat = it.lat,
                                        lng = it.lng
                                    )
                                }
                            )
                        }
                } else {
                    // ZERO_RESULTS gets its own exception type, so callers can tell an
                    // address-less spot from a failed request.
                    if (response.status == "ZERO_RESULTS") {
                        throw PlacesZeroResultException("No an address found with coordinates: ${format(location)}")
                    } else {
                        throw RuntimeException("Invalid Google Geo response: ${response.status}")
                    }
                }
            }
    }

    override fun resolveLocationDetails(location: Location): Single<LocationDetails> {
        return Single
            .defer {
                // Same device-first, web-fallback choice as in resolveLocation, here for country
                // and place details.
                if (mobileServices === MobileServices.GMS) {
                    deviceGeocoderDataSource.resolveLocationDetails(location)
                        .onErrorResumeNext(getLocationDetails(location))
                } else {
                    getLocationDetails(location)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(resultScheduler)
    }

    private fun getLocationDetails(location: Location): Single<LocationDetails> {
        return googleGeoApi.reverseGeocoding(format(location), googleApiKey, localeManager.language.code)
            .map { response ->
                if (response.isOk) {
                    // first() throws if an OK response has no results, and that fails the Single.
                    // Example: "10 Main St, Springfield, Freedonia" gives the country "Freedonia".
                    // An address without ", " is used whole. When name is null, the place falls
                    // back to the full address.
                    response.results.first().let { result ->
                        // The web answer has no address parts: the country is taken as the last part of the
                        // formatted address.
                        LocationDetails(
                            country = result.displayAddress.substringAfterLast(", "),
                            place = result.name ?: result.displayAddress
                        )
                    }
                } else {
                    throw Exception("Invalid Google Geo response: ${response.status}")
                }
            }
    }

    /**
     * Format a [Location] to latitude and longitude as string
     */
    private fun format(location: Location): String = String.format(Locale.ENGLISH, "%.8f, %.8f", location.lat, location.lng)
}
