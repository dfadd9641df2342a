package com.ixbevex.universallocation.model.data

import android.app.PendingIntent
import android.location.Location
import com.ixbevex.universalcore.entity.task.Task
import com.ixbevex.universallocation.entity.LocationAvailability
import com.ixbevex.universallocation.entity.LocationCallback
import com.ixbevex.universallocation.entity.LocationRequest

/**
 * Device location from the fused provider of the mobile services, exposed through the library's
 * Task type.
 */
interface FusedLocationProvider {
    fun getLastLocation(): Task<Location>
    fun getCurrentLocation(priority: LocationRequest.Priority): Task<Location>
    fun getLocationAvailability(): Task<LocationAvailability>
    fun flushLocations(): Task<Void>
    fun setMockMode(isMock: Boolean): Task<Void>
    fun setMockLocation(location: Location): Task<Void>
    fun requestLocationUpdates(locationRequest: LocationRequest, pendingIntent: PendingIntent): Task<Void>
    fun removeLocationUpdates(pendingIntent: PendingIntent): Task<Void>
    fun requestLocationUpdates(locationRequest: LocationRequest, locationCallback: LocationCallback): Task<Void>
    fun removeLocationUpdates(locationCallback: LocationCallback): Task<Void>
}
