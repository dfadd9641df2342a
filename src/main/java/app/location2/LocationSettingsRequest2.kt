/*
 * Holds settings-check options and a list of location requests, seeded with the constructor's
 * request when one is given.
 */
package app.location2

data class LocationSettingsRequest2(

    val locationRequest: LocationRequest2? = null,
    val alwaysShow: Boolean = false,
    val needBle: Boolean = false,

) {

    private val requestList: MutableList<LocationRequest2> = mutableListOf()

    /**
     * This is the same mutable list, not a copy, so callers can append to it; it takes no part in
     * equals or toString.
     */
    val locationRequests: MutableList<LocationRequest2> = requestList

    init {
        locationRequest?.run { requestList.add(this) }
    }

    override fun toString(): String {
        return "LocationSettingsRequest(locationRequest=$locationRequest, alwaysShow=$alwaysShow, needBle=$needBle)"
    }

}
