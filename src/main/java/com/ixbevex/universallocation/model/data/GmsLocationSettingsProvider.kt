/*
 * Checks whether device location settings can satisfy a set of location requests. It converts the
 * library request into a Play services settings request and maps the response back into library
 * types. The result is read with getResult(ApiException::class). A null result, or a response
 * without settings states, makes checkNotNull throw IllegalStateException inside the continuation.
 */
package com.ixbevex.universallocation.model.data

import android.content.Context
import com.ixbevex.universalcore.entity.exception.ApiException
import com.ixbevex.universalcore.entity.task.Task
import com.ixbevex.universallocation.entity.LocationSettingsRequest
import com.ixbevex.universallocation.entity.LocationSettingsResponse
import com.ixbevex.universallocation.entity.LocationSettingsStates
import com.ixbevex.universallocation.model.extensions.toGmsLocationRequest
import com.google.android.gms.location.LocationServices

private typealias GmsLocationSettingsRequest = com.google.android.gms.location.LocationSettingsRequest
private typealias GmsLocationSettingsResponse = com.google.android.gms.location.LocationSettingsResponse

internal class GmsLocationSettingsProvider(context: Context) : LocationSettingsProvider {
    private val settingsClient = LocationServices.getSettingsClient(context)

    override fun checkLocationSettings(locationSettingsRequest: LocationSettingsRequest): Task<LocationSettingsResponse> {
        return Task(
            settingsClient
                .checkLocationSettings(locationSettingsRequest.toGmsLocationSettingsRequest())
        )
            .continueWith { task ->
                val result = checkNotNull(task.getResult(ApiException::class)) {
                    "Unexpectedly received null Result."
                }
                // The mapping returns null when the response has no settings states, and this
                // check turns that into an IllegalStateException.
                checkNotNull(result.toLibraryLocationSettingsResponse()) {
                    "Unexpectedly received null location settings."
                }
            }
    }

    /**
     * Copies alwaysShow and needBle, and converts every request with toGmsLocationRequest.
     */
    private fun LocationSettingsRequest.toGmsLocationSettingsRequest(): GmsLocationSettingsRequest {
        return com.google.android.gms.location.LocationSettingsRequest.Builder()
            .setAlwaysShow(alwaysShow)
            .setNeedBle(needBle)
            .addAllLocationRequests(requests.map { it.toGmsLocationRequest() })
            .build()
    }

    /**
     * Returns null when locationSettingsStates is null. Otherwise it passes the eight usable and
     * present flags positionally, so their order must match the LocationSettingsStates
     * constructor.
     */
    private fun GmsLocationSettingsResponse.toLibraryLocationSettingsResponse(): LocationSettingsResponse? {
        return locationSettingsStates?.let {
            LocationSettingsResponse(
                LocationSettingsStates(
                    it.isGpsUsable,
                    it.isGpsPresent,
                    it.isNetworkLocationUsable,
                    it.isNetworkLocationPresent,
                    it.isLocationUsable,
                    it.isLocationPresent,
                    it.isBleUsable,
                    it.isBlePresent
                )
            )
        }
    }
}
