/*
 * Reverse-geocodes with the blocking Geocoder call for up to 10 addresses. The call runs on
 * whichever thread subscribes to the Single, because fromCallable defers it until subscription.
 */
package app.device

import io.reactivex.Single
import android.location.Address
import android.location.Geocoder
import com.ixbevex.coreentity.entity.geo.Location

class SyncGeocoder(private val geocoder: Geocoder) : BaseGeocoder() {

    override fun fetchAddresses(location: Location): Single<List<Address>> = Single.fromCallable { geocodeSync(this, location) }

    companion object {

        private fun geocodeSync(syncGeocoder: SyncGeocoder, location: Location) = syncGeocoder.geocoder.getFromLocation(
            location.lat,
            location.lng,
            10
        )
    }
}
