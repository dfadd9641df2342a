/*
 * Turns a coordinate into human-readable places with the platform Geocoder, wrapped in RxJava
 * Singles. Both public methods check that a geocoder backend exists and then ask for up to
 * MAX_RESULTS addresses. resolveLocation keeps every match, while resolveLocationDetails keeps
 * only the first. Neither sets a scheduler, so the blocking lookup runs on whichever thread
 * subscribes.
 */
package com.ixbevex.coreimpl.model.data.system

import android.location.Address
import android.location.Geocoder
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.geo.LocationDetails
import io.reactivex.Single
import java.io.IOException
import javax.inject.Inject

@ApplicationScope
class DeviceGeocoderDataSource @Inject constructor(
    private val geocoder: Geocoder,
) {

    /**
     * Emits one AddressPlace per address found, each paired with the input location. No match
     * gives an empty list.
     */
    fun resolveLocation(location: Location) = Single.create<List<AddressPlace>> { emitter ->
        if (Geocoder.isPresent()) {
            try {
                val fullAddressList = geocoder.getFromLocation(
                    location.lat, location.lng, MAX_RESULTS
                )
                emitter.onSuccess(
                    fullAddressList!!.map {
                        AddressPlace(
                            address = getFullAddressString(it),
                            location = location
                        )
                    }
                )
            } catch (t: IOException) {
                // Only IOException is caught here. Any other throwable thrown inside
                // Single.create, such as a null list hitting the !!, is still turned into onError
                // by RxJava.
                emitter.tryOnError(t)
            }
        } else {
            // On devices without a geocoder backend, the Single fails at once instead of calling
            // getFromLocation.
            emitter.tryOnError(Exception("Geocoder is not present!"))
        }
    }

    fun resolveLocationDetails(location: Location) = Single.create<LocationDetails> { emitter ->
        if (Geocoder.isPresent()) {
            try {
                // first() throws on an empty result, so no match surfaces as a
                // NoSuchElementException error rather than an empty value.
                val address = geocoder.getFromLocation(location.lat, location.lng, MAX_RESULTS)!!.first()
                // The place falls back to the joined address lines when the address has no
                // locality.
                emitter.onSuccess(
                    LocationDetails(
                        country = address.countryName,
                        place = address.locality ?: getFullAddressString(address)
                    )
                )
            } catch (t: IOException) {
                emitter.tryOnError(t)
            }
        } else {
            emitter.tryOnError(Exception("Geocoder is not present!"))
        }
    }

    /**
     * Joins the non-blank address lines with ", ", so the lines "12 Main St" and "Springfield"
     * give "12 Main St, Springfield". Null or blank lines are skipped.
     */
    private fun getFullAddressString(address: Address): String {
        val fullAddress = StringBuilder()
        // maxAddressLineIndex is -1 when the address has no lines, and the loop below would then
        // run from 0 to -1.
        if (address.maxAddressLineIndex < 0) {
            return ""
        }
        for (ind in 0..address.maxAddressLineIndex) {
            address.getAddressLine(ind)?.let {
                if(it.isNotBlank()) {
                    fullAddress.append(it)
                    if (ind < address.maxAddressLineIndex) {
                        fullAddress.append(", ")
                    }
                }
            }
        }
        return fullAddress.toString()
    }

    companion object {
        /**
         * Upper bound passed to every getFromLocation call.
         */
        private const val MAX_RESULTS = 10
    }
}
