/*
 * Converts a LocationRequest2 into the HMS LocationRequest. It builds a fresh request and maps the
 * priority case by case. Each optional field is copied only when it is non-null, so null fields
 * keep the defaults of the new request.
 */
package location

import app.location2.LocationRequest2
import com.huawei.hms.location.LocationRequest

/** Хелпер для приведения [LocationRequest2] к классу финального приложения. */
internal fun LocationRequest2.toLocationRequest(): LocationRequest = LocationRequest().apply {
    // This when is used as an expression and has no else branch, so every Priority value needs its
    // own mapping here.
    priority = when (this@toLocationRequest.priority) {
        LocationRequest2.Priority.PRIORITY_HIGH_ACCURACY -> LocationRequest.PRIORITY_HIGH_ACCURACY
        LocationRequest2.Priority.PRIORITY_BALANCED_POWER_ACCURACY -> LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        LocationRequest2.Priority.PRIORITY_NO_POWER -> LocationRequest.PRIORITY_NO_POWER
        LocationRequest2.Priority.PRIORITY_LOW_POWER -> LocationRequest.PRIORITY_LOW_POWER
    }
    this@toLocationRequest.interval?.let { interval = it.toLong() }
    this@toLocationRequest.fastestInterval?.let { fastestInterval = it.toLong() }
    this@toLocationRequest.expirationTime?.let { expirationTime = it.toLong() }
    this@toLocationRequest.numUpdates?.let { numUpdates = it.toInt() }
    this@toLocationRequest.smallestDisplacement?.let { smallestDisplacement = it.toFloat() }
    this@toLocationRequest.maxWaitTime?.let { maxWaitTime = it.toLong() }
}
