/*
 * Contract for checking whether device location settings can serve the given requests, with the
 * answer delivered asynchronously as a Task.
 */
package com.ixbevex.universallocation.model.data

import com.ixbevex.universalcore.entity.task.Task
import com.ixbevex.universallocation.entity.LocationSettingsRequest
import com.ixbevex.universallocation.entity.LocationSettingsResponse

interface LocationSettingsProvider {
    fun checkLocationSettings(locationSettingsRequest: LocationSettingsRequest): Task<LocationSettingsResponse>
}
