/*
 * Holds the shared reverse-geocoding logic: a subclass supplies the raw Address lookup, and this
 * class validates the location and turns the result into one LocationDetails or a list of
 * AddressPlace values. Both public paths go through geocodeChecked, so the lookup is subscribed
 * only after validation passes. Addresses are rendered as their non-blank address lines joined
 * with commas.
 */
package app.device

import io.reactivex.Completable
import io.reactivex.Single
import android.location.Address
import app.location.LocationDetails
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import app.cart2.CartItemMapper

abstract class BaseGeocoder : CartItemMapper {

    abstract fun fetchAddresses(location: Location): Single<List<Address>>
    override fun fetchLocationDetails(location: Location): Single<LocationDetails> =
        geocodeChecked(location)
            .map { addresses -> mapToLocationDetails(this, addresses) }

    private fun geocodeChecked(location: Location): Single<List<Address>> =
        Completable.fromAction { validateLocation(location) }
            .andThen(fetchAddresses(location))

    private fun validateLocation(location: Location) {
        // A latitude or longitude of exactly 0.0 fails the whole request.
        check(location.lat != 0.0 && location.lng != 0.0) { "Location is not valid!" }
    }

    override fun fetchAddressPlaces(location: Location): Single<List<AddressPlace>> = finishingTouch(location, this)

    /**
     * Lines "1 Main St" and "Springfield" join to "1 Main St, Springfield". An address with no
     * lines (max index -1) gives an empty string.
     */
    private fun joinAddressLines(address: Address): String {
        val builder = StringBuilder()
        val maxIndex = address.maxAddressLineIndex
        if (maxIndex >= 0) {
            for (i in 0..maxIndex) {
                val line = address.getAddressLine(i)
                if (!line.isNullOrBlank()) {
                    builder.append(line)
                    if (i < address.maxAddressLineIndex) {
                        builder.append(", ")
                    }
                }
            }
        }
        return builder.toString()
    }

    companion object {

        private fun finishingTouch(
            location: Location,
            baseGeocoder: BaseGeocoder
        ) = baseGeocoder
            .geocodeChecked(location)
            .map { it.mapToAddressPlaces(baseGeocoder, location) }


        private fun formatAddress(
            baseGeocoder: BaseGeocoder,
            address: Address
        ) = baseGeocoder.joinAddressLines(address)

        private fun List<Address>.mapToAddressPlaces(baseGeocoder: BaseGeocoder, location: Location) = map {
            val addressValue = formatAddress(baseGeocoder, it)
            AddressPlace(null, addressValue, null, null, null, location)
        }

        private fun mapToLocationDetails(
            baseGeocoder: BaseGeocoder,
            addresses: List<Address>
        ): LocationDetails {
            // An empty address list makes first() throw, failing the Single with
            // NoSuchElementException.
            val address = addresses.first()
            return LocationDetails(
                countryName = address.countryName,
                place = address.locality?: formatAddress(baseGeocoder, address)
            )
        }
    }
}
