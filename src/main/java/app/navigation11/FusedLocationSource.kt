/*
 * Wraps the Huawei fused location provider client behind methods that return AppTask, converting
 * each request with toLocationRequest and each client task with WeldaRelAdapter. A concurrent map
 * links each caller's UniqueLocationCallback to the adapter registered with the client. Starting
 * updates (forTypedParams) and stopping them (forParams) must therefore use the same callback
 * instance. forAction builds a one-shot location fetch from those two methods.
 */
package app.navigation11

import android.Manifest
import android.content.Context
import android.location.Location
import android.os.Looper
import app.weldarel.AppTask
import app.weldarel.WeldaRelAdapter
import app.weldarel.WeldaRelSource
import app.location2.LocationRequest2
import app.location2.UniqueLocationCallback
import com.huawei.hmf.tasks.Tasks
import com.ixbevex.universallocation.entity.LocationAvailability
import com.ixbevex.universallocation.entity.LocationCallback
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationServices
import java.util.concurrent.ConcurrentHashMap
import location.toLocationRequest
import permission.PermissionChecker

class FusedLocationSource(private val context: Context) : ScreenFactory {
    private val client = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Keyed by the caller's callback; an entry lives from its registration in forTypedParams until
     * forParams removes it.
     */
    private val callbacks: MutableMap<UniqueLocationCallback, LocationCallback> = ConcurrentHashMap()

    /**
     * Forwards only the newest location of each batch; availability changes are ignored and
     * results without a last location are skipped.
     */
    private class LocationCallbackAdapter(private val locationCallback: UniqueLocationCallback) : LocationCallback() {
        override fun onLocationAvailability(availability: LocationAvailability?) {}

        override fun onLocationResult(result: LocationResult?) {
            val lastLocation = result?.lastLocation
            if (lastLocation != null) {
                locationCallback.onLocationResult(lastLocation)
            }
        }
    }

    /**
     * Takes the adapter out of the map and hands it to the client to stop its updates; the
     * returned task reports the removal.
     */
    override fun forParams(locationCallback: UniqueLocationCallback): AppTask {
        return WeldaRelAdapter(client.removeLocationUpdates(callbacks.remove(locationCallback)))
    }

    override fun forTypedParams(
        locationRequest: LocationRequest2,
        locationCallback: UniqueLocationCallback,
    ): AppTask {
        // Either fine or coarse permission is enough; with neither, the returned task fails with a
        // SecurityException and nothing is registered.
        val hasAccess = PermissionChecker.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
            PermissionChecker.isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)

        if (!hasAccess) {
            return WeldaRelAdapter(Tasks.fromException<Location?>(SecurityException("No access to location.")))
        }

        val request = locationRequest.toLocationRequest()
        // One adapter per callback, so that removal finds the registered instance
        val forLocationCallback = callbacks.getOrPut(locationCallback) {
            LocationCallbackAdapter(locationCallback)
        }

        // Updates are delivered on the main thread's looper.
        return WeldaRelAdapter(client.requestLocationUpdates(request, forLocationCallback, Looper.getMainLooper()))
    }

    override fun forDefault(): AppTask {
        // Returns the client's last known location task without requesting fresh updates.
        return WeldaRelAdapter(client.lastLocation)
    }

    override fun forAction(priority: LocationRequest2.Priority): AppTask {
        val taskSource = WeldaRelSource()
        val locationRequest = LocationRequest2(priority = priority)

        // Stops the updates after the first location and completes with it
        val locationCallback = object : UniqueLocationCallback {
            override fun onLocationResult(location: Location) {
                // The location is set only after this callback's own updates were removed
                // successfully.
                forParams(this).addOnCompleteListener {
                    if (it.isSuccessful) {
                        taskSource.setResult(location)
                    }
                }
            }
        }

        // If registration fails, for example without permission, the callback is unregistered and
        // the exception is passed to the returned task.
        forTypedParams(
            locationRequest = locationRequest,
            locationCallback = locationCallback,
        ).addOnFailureListener { exception ->
            forParams(locationCallback)
            taskSource.setException(exception)
        }

        return taskSource.task
    }
}
