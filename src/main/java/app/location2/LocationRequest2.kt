/*
 * Describes a location request as plain data. The priority defaults to balanced power accuracy,
 * and the timing, update-count and distance limits each stay null when unset.
 */
package app.location2

data class LocationRequest2 (

    val priority: Priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY,
    val interval: Long? = null,
    val fastestInterval: Long? = null,
    val expirationTime: Long? = null,
    val numUpdates: Int? = null,
    val smallestDisplacement: Float? = null,
    val maxWaitTime: Long? = null

) {

    /**
     * Prints under the name LocationRequest rather than the class name, listing every field
     * including nulls.
     */
    override fun toString(): String {
        return "LocationRequest(priority=$priority, interval=$interval, fastestInterval=$fastestInterval, expirationTime=" +
            "$expirationTime, numUpdates=$numUpdates, smallestDisplacement=$smallestDisplacement, maxWaitTime=$maxWaitTime)"
    }

    enum class Priority {
        PRIORITY_HIGH_ACCURACY,
        PRIORITY_BALANCED_POWER_ACCURACY,
        PRIORITY_LOW_POWER,
        PRIORITY_NO_POWER,
    }

}
