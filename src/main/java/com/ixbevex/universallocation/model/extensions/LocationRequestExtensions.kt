/*
 * Converts the library's location request into a Google Play services LocationRequest, starting
 * from Google's defaults. Priority is always copied through the enum mapping below, which is
 * exhaustive, so a new Priority value will not compile until it is mapped.
 */
package com.ixbevex.universallocation.model.extensions

import com.ixbevex.universallocation.entity.LocationRequest.Priority
import com.google.android.gms.location.LocationRequest

fun com.ixbevex.universallocation.entity.LocationRequest.toGmsLocationRequest(): LocationRequest = LocationRequest.create().also {
    it.priority = priority.toGmsPriority()
    // Null optional fields are skipped, leaving whatever default create() set.
    interval?.let { value -> it.interval = value }
    fastestInterval?.let { value -> it.fastestInterval = value }
    expirationTime?.let { value -> it.expirationTime = value }
    numUpdates?.let { value -> it.numUpdates = value }
    smallestDisplacement?.let { value -> it.smallestDisplacement = value }
    maxWaitTime?.let { value -> it.maxWaitTime = value }
}

fun Priority.toGmsPriority(): Int = when (this) {
    Priority.PRIORITY_HIGH_ACCURACY -> LocationRequest.PRIORITY_HIGH_ACCURACY
    Priority.PRIORITY_BALANCED_POWER_ACCURACY -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    Priority.PRIORITY_LOW_POWER -> LocationRequest.PRIORITY_LOW_POWER
    Priority.PRIORITY_NO_POWER -> LocationRequest.PRIORITY_NO_POWER
}
