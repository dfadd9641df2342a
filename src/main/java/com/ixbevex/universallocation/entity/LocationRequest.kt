/*
 * Describes a location request as a priority, which defaults to balanced power accuracy, plus
 * optional tuning values that stay null unless the caller passes them.
 */
package com.ixbevex.universallocation.entity

data class LocationRequest (
    val priority: Priority = Priority.PRIORITY_BALANCED_POWER_ACCURACY,
    val interval: Long? = null,
    val fastestInterval: Long? = null,
    val expirationTime: Long? = null,
    val numUpdates: Int? = null,
    val smallestDisplacement: Float? = null,
    val maxWaitTime: Long? = null
) {
    enum class Priority {
        PRIORITY_HIGH_ACCURACY, PRIORITY_BALANCED_POWER_ACCURACY, PRIORITY_LOW_POWER, PRIORITY_NO_POWER
    }
}
