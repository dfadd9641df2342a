/*
 * Gathers the location requests for a settings check, starting with the optional constructor
 * request and growing through addAllLocationRequests, which returns the same instance so calls can
 * be chained.
 */
package com.ixbevex.universallocation.entity

data class LocationSettingsRequest(
    val locationRequest: LocationRequest? = null,
    val alwaysShow: Boolean = false,
    val needBle: Boolean = false,
) {
    private val _request = mutableListOf<LocationRequest>().apply {
        if(locationRequest != null) add(locationRequest)
    }

    /**
     * Read-only view over the same list, so later additions show up here; copy(), equals and
     * hashCode use only constructor values and ignore added requests.
     */
    val requests: List<LocationRequest> = _request

    fun addAllLocationRequests(locationRequests: Collection<LocationRequest>) = apply {
        _request.addAll(locationRequests)
    }
}
