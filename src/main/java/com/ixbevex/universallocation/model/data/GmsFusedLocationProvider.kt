/*
 * Implements the library's FusedLocationProvider on top of the Google Play services fused location
 * client, wrapping each Play services task in the library's Task type. Library LocationCallback
 * objects are paired with Play services callbacks in a shared concurrent map.
 * requestLocationUpdates must register a callback before removeLocationUpdates can find and
 * unregister it. getCurrentLocation is built from that pair: it registers a one-shot callback and
 * removes it after the first fix. Availability changes from Play services are dropped, so only
 * location results reach library callbacks.
 */
package com.ixbevex.universallocation.model.data

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.location.Location
import android.os.Looper
import com.ixbevex.universalcore.entity.task.Task
import com.ixbevex.universalcore.entity.task.TaskCompletionSource
import com.ixbevex.universallocation.entity.LocationAvailability
import com.ixbevex.universallocation.entity.LocationCallback
import com.ixbevex.universallocation.entity.LocationRequest
import com.ixbevex.universallocation.model.extensions.toGmsLocationRequest
import com.ixbevex.universallocation.utils.isPermissionGranted
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.ConcurrentHashMap

private typealias GmsLocationCallback = com.google.android.gms.location.LocationCallback
private typealias GmsLocationResult = com.google.android.gms.location.LocationResult
private typealias GmsLocationAvailability = com.google.android.gms.location.LocationAvailability

internal class GmsFusedLocationProvider(private val context: Context) : FusedLocationProvider {
    private val client = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Keys are library callbacks and values are the Play services callbacks registered for them. A
     * ConcurrentHashMap lets registration and removal touch the map from different threads.
     */
    private val callbacksHolder: MutableMap<LocationCallback, GmsLocationCallback> = ConcurrentHashMap()

    override fun getLastLocation(): Task<Location> {
        return Task(client.lastLocation)
    }

    override fun getCurrentLocation(priority: LocationRequest.Priority): Task<Location> {
        val taskSource = TaskCompletionSource<Location>()
        // One-shot callback: the first location unregisters it, and the task receives that
        // location only if the removal succeeds.
        val callback = object : LocationCallback() {
            override fun onLocation(location: Location) {
                removeLocationUpdates(this)
                    .addOnCompleteListener { if (it.isSuccessful) taskSource.setResult(location) }
            }
        }
        // If registration fails, for example for lack of permission, the callback is removed and
        // the error is set on the returned task. When the callback never reached the map, that
        // removal yields a failed task, which is ignored here.
        requestLocationUpdates(LocationRequest(priority), callback)
            .addOnFailureListener { exception ->
                removeLocationUpdates(callback)
                taskSource.setException(exception)
            }
        return taskSource.task
    }

    override fun getLocationAvailability(): Task<LocationAvailability> {
        return Task(
            client.locationAvailability
                .continueWith { it.result.toLibraryLocationAvailability() }
        )
    }

    override fun flushLocations(): Task<Void> {
        return Task(client.flushLocations())
    }

    override fun setMockMode(isMock: Boolean): Task<Void> {
        // The suppression covers only the deprecated client call on the next line.
        @Suppress("DEPRECATION")
        return Task(client.setMockMode(isMock))
    }

    override fun setMockLocation(location: Location): Task<Void> {
        @Suppress("DEPRECATION")
        return Task(client.setMockLocation(location))
    }

    override fun requestLocationUpdates(locationRequest: LocationRequest, pendingIntent: PendingIntent): Task<Void> {
        return Task(client.requestLocationUpdates(locationRequest.toGmsLocationRequest(), pendingIntent))
    }

    override fun removeLocationUpdates(pendingIntent: PendingIntent): Task<Void> {
        return Task(client.removeLocationUpdates(pendingIntent))
    }

    override fun requestLocationUpdates(
        locationRequest: LocationRequest,
        locationCallback: LocationCallback
    ): Task<Void> {
        // Either fine or coarse permission is enough. With neither, a failed task carrying a
        // SecurityException is returned, and neither the client nor the map is touched.
        if (!context.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
            !context.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            val exception = SecurityException("No access to location.")
            return Task(Tasks.forException<Void>(exception))
        }
        val gmsRequest = locationRequest.toGmsLocationRequest()
        // getOrPut reuses the existing wrapper when the same library callback is registered again.
        // Play services then receives the same callback object, and the map keeps one entry per
        // library callback.
        val callback = callbacksHolder.getOrPut(locationCallback) {
            object : GmsLocationCallback() {
                override fun onLocationResult(locationResult: GmsLocationResult) {
                    // Only the newest location of each batch is forwarded, and a result with no
                    // last location is skipped.
                    locationResult.lastLocation?.let { locationCallback.onLocation(it) }
                }

                override fun onLocationAvailability(locationAvailability: GmsLocationAvailability) {
                    /* Availability updates are not forwarded. */
                }
            }
        }
        // Results are delivered on the main looper, so onLocation runs on the main thread.
        return Task(client.requestLocationUpdates(gmsRequest, callback, Looper.getMainLooper()))
    }

    override fun removeLocationUpdates(locationCallback: LocationCallback): Task<Void> {
        // The entry is removed before the client call, so a second removal for the same callback
        // takes the else branch.
        val callback = callbacksHolder.remove(locationCallback)
        return if (callback != null) {
            Task(client.removeLocationUpdates(callback))
        } else {
            // No updates are registered for this callback.
            val status = Status.RESULT_CANCELED
            // An unknown or already removed callback yields a failed task with RESULT_CANCELED
            // status, and no client call is made.
            Task(Tasks.forException<Void>(ResolvableApiException(status)))
        }
    }

    /**
     * Only the availability flag is carried over.
     */
    private fun GmsLocationAvailability.toLibraryLocationAvailability(): LocationAvailability {
        return LocationAvailability(isLocationAvailable)
    }
}
