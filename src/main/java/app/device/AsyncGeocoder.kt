/*
 * Reverse-geocodes a location through the listener-based Geocoder call and bridges its callbacks
 * into a Single. Each subscription starts one lookup for up to 10 addresses, and the resulting
 * list or error ends the Single.
 */
package app.device

import io.reactivex.Single
import io.reactivex.SingleEmitter
import android.location.Address
import android.location.Geocoder
import com.ixbevex.coreentity.entity.geo.Location

class AsyncGeocoder(private val geocoder: Geocoder) : BaseGeocoder() {

    override fun fetchAddresses(location: Location): Single<List<Address>> = Single.create { emitter -> subscribeGeocode(this, location, emitter) }

    private class GeocodeListener(private val emitter: SingleEmitter<List<Address>>) : Geocoder.GeocodeListener {
        override fun onError(errorMessage: String?) {
            // A null error message becomes "Unknown error", so the Single always fails with a
            // non-null message.
            emitter.onError(Throwable(errorMessage ?: "Unknown error"))
        }

        override fun onGeocode(addresses: List<Address>) = emitter.onSuccess(addresses)
    }

    companion object {
        private fun subscribeGeocode(
            asyncGeocoder: AsyncGeocoder,
            location: Location,
            emitter: SingleEmitter<List<Address>>
        ) {
            asyncGeocoder.geocoder.getFromLocation(location.lat, location.lng, 10, GeocodeListener(emitter))
        }

    }
}
