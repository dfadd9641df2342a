/*
 * Turns coordinates into an address name or a list of addresses, runs place autocomplete, and
 * loads place details, returning each result as an RxJava Single. For geocoding on GMS devices,
 * the device geocoder is tried first and the Google Geocoding API is the fallback; other vendors
 * go straight to the API. Autocomplete and details wrap suspend calls with rxSingle on the io
 * dispatcher. Every public method subscribes on cacheStore and delivers on remoteStore. Nested
 * mappers convert API responses into LocationDetails or AddressPlace.
 */
package app.provider2

import kotlinx.coroutines.rx2.rxSingle
import app.callbacks4.ProviderSet
import app.callbacks4.ServiceProvider
import app.device.LocationRouteSource
import app.geocode.GeocodeApi
import app.location.LocationDetails
import com.ixbevex.core.model.data.locale.LocaleManager
import app.place.PlaceDetails
import app.platform.Vendor
import app.repository.GeoRepository
import io.reactivex.Single
import io.reactivex.SingleSource
import com.ixbevex.coreentity.entity.exception.PlacesZeroResultException
import com.ixbevex.coreentity.entity.exception.TooShortSearchQueryException
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreimpl.model.data.network.api.googlegeo.response.PlacesResponse
import geo.Coordinates
import autocomplete.AutocompleteRequest
import autocomplete.AutocompleteSessionToken2
import places.autocomplete.ItemPresenter
import places.autocomplete.ScreenController
import java.util.Locale

/**
 * The API key and the current locale's language code go with every Geocoding API request.
 */
internal class PlacesRepository(
    private val mobileServices: Vendor,
    private val googleGeoApi: GeocodeApi,
    private val googleApiKey: String,
    private val localeManager: LocaleManager,
    private val deviceGeocoderDataSource: LocationRouteSource,
    private val placesAutocompleteApi: ItemPresenter,
    private val placesDetailsApi: ScreenController,
    private val dispatcherProvider: ServiceProvider,
    private val schedulerProvider: ProviderSet
) : GeoRepository {

    override fun getAddressName(location: Location): Single<LocationDetails> {
        // Single.defer postpones choosing the source and building both requests until
        // subscription, so that work happens on the cacheStore scheduler rather than on the
        // caller's thread.
        val source = Single.defer { fetchAddressName(location) }

        return source.subscribeOn(schedulerProvider.cacheStore).observeOn(schedulerProvider.remoteStore)
    }

    /**
     * On GMS devices the device geocoder is tried first, with the Google Geocoding API as fallback.
     */
    private fun fetchAddressName(location: Location): SingleSource<LocationDetails> =
        if (mobileServices == Vendor.GMS) {
            // onErrorResumeNext switches to the Geocoding API result when the device geocoder
            // fails with any error.
            deviceGeocoderDataSource.calculateRoute(location).onErrorResumeNext(searchGoogleAddressName(location))
        } else {
            searchGoogleAddressName(location)
        }

    private fun searchGoogleAddressName(location: Location): Single<LocationDetails> {
        return googleGeoApi.geocode(
            location = formatLocation(location),
            apiKey = googleApiKey,
            language = localeManager.language.code
        ).map(AddressNameMapper::toAddressName)
    }

    /**
     * This follows the same defer, subscribeOn and observeOn pattern as getAddressName, but it
     * yields every matching address instead of a single name.
     */
    override fun getAddresses(location: Location)= Single.defer { fetchAddresses(location) }.subscribeOn(schedulerProvider.cacheStore).observeOn(schedulerProvider.remoteStore)

    private fun fetchAddresses(location: Location): SingleSource<List<AddressPlace>> {
        return if (mobileServices == Vendor.GMS) {
            deviceGeocoderDataSource.calculateWalkingRoute(location).onErrorResumeNext(searchGoogleAddresses(location))
        } else {
            searchGoogleAddresses(location)
        }
    }

    private fun searchGoogleAddresses(location: Location): Single<List<AddressPlace>> {
        return googleGeoApi.geocode(
            location = formatLocation(location),
            apiKey = googleApiKey,
            language = localeManager.language.code
        ).map { response ->
            if (response.isOk) {
                // Results with no geometry location are dropped first, so the !! below cannot
                // throw. Each remaining result becomes an AddressPlace whose third and fourth
                // fields are null.
                response.results
                    .filter { it.geometry?.location != null }
                    .map { details ->
                        val location = details.geometry?.location!!
                         AddressPlace(details.name, details.displayAddress, null, null, details.placeId,
                             Location(location.lat, location.lng))
                    }
            } else {
                val status = response.status
                // A ZERO_RESULTS status becomes PlacesZeroResultException, and any other non-OK
                // status becomes a RuntimeException carrying the status. Either one reaches
                // subscribers as a Single error.
                if (status == "ZERO_RESULTS") {
                    throw PlacesZeroResultException("No an address found with coordinates: ${formatLocation(location)}")
                } else {
                    throw RuntimeException("Invalid Google Geo response: $status")
                }
            }
        }
    }

   override fun autocomplete(
       autocompleteSessionToken: AutocompleteSessionToken2,
       query: String,
       radius: Int,
       location: Location
    ): Single<List<AddressPlace>> = Single.defer {
        searchAutocomplete(query, location, autocompleteSessionToken, radius)
    }.subscribeOn(schedulerProvider.cacheStore).observeOn(schedulerProvider.remoteStore)

    private fun searchAutocomplete(
        query: String,
        location: Location,
        autocompleteSessionToken: AutocompleteSessionToken2,
        radius: Int
    ): Single<List<AddressPlace>> {
        // Queries shorter than two characters fail at once without any API call. For example, "a"
        // errors with TooShortSearchQueryException, while "ab" is sent.
        if (query.length < 2) {
            return Single.error(TooShortSearchQueryException())
        }
        // The same coordinates serve as both the centre of the location bias and the origin of the
        // request.
        val origin = Coordinates(latitude = location.lat, longitude = location.lng)
         // The suspend call runs on dispatcherProvider.io. The radius is clamped to
         // 0..MAX_CIRCLE_RADIUS, so 80000 becomes 50000 and -5 becomes 0.
         return rxSingle(dispatcherProvider.io) { placesAutocompleteApi.findAutocompletePredictions(
            autocompleteSessionToken,
            AutocompleteRequest(
                input = query,
                locationBias = AutocompleteRequest.LocationRestriction(
                    origin,
                    radius.coerceIn(0, MAX_CIRCLE_RADIUS)
                ),
                origin = origin
            )
        )
        }
    }

    override fun getPlaceDetails(
        autocompleteSessionToken: AutocompleteSessionToken2,
        placeId: String
    ): Single<AddressPlace> {
        // The place is fetched with the same session token used for autocomplete, then mapped
        // through AddressPlaceMapper.
        return rxSingle(dispatcherProvider.io) { placesDetailsApi.fetchPlace(autocompleteSessionToken, placeId) }
            .map(AddressPlaceMapper::toAddressPlace).subscribeOn(schedulerProvider.cacheStore).observeOn(schedulerProvider.remoteStore)
    }


   internal object AddressNameMapper {

        fun toAddressName(response: PlacesResponse): LocationDetails {
            if (response.isOk) {
                // Only the first result is used. If an OK response has no results, first() throws
                // NoSuchElementException, which the calling map turns into a Single error.
                val details = response.results.first()
                return LocationDetails(
                    name = details.name.orEmpty(),
                    formatted = details.displayAddress
                )
            } else {
                throw Exception("Invalid Google Geo response: ${response.status}")
            }
        }
    }

    private object AddressPlaceMapper {

        fun toAddressPlace(placeDetails: PlaceDetails): AddressPlace {
            // The third and fourth AddressPlace fields are left null here, matching how
            // searchGoogleAddresses builds them.
            val coordinates = placeDetails.location
            return AddressPlace(
                placeDetails.displayName,
                placeDetails.address,
                null,
                null,
                placeDetails.placeId,
                Location(coordinates.latitude, coordinates.longitude),
            )
        }
    }

    private fun formatLocation(location: Location): String {
        // Locale.ENGLISH forces a dot as the decimal separator whatever the device locale is. For
        // example, lat 52.5 and lng 13.4 give "52.50000000, 13.40000000".
        return String.format(
            Locale.ENGLISH,
            "%.8f, %.8f",
            location.lat,
            location.lng
        )
    }

    companion object {
        /**
         * This is the upper bound applied to the autocomplete location-bias radius in
         * searchAutocomplete.
         */
        private const val MAX_CIRCLE_RADIUS = 50_000
    }

}
