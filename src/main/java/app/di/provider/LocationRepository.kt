package app.di.provider

import android.location.Location
import app.callbacks4.ProviderSet
import aB.b_2
import aB.j_2
import aB.n_2
import aB.o_2
import aB.u_2
import com.ixbevex.coreentity.entity.exception.GetLocationException
import app.data.location.LocationDataSource
import app.domain.location.LocationInteractor
import java.util.concurrent.TimeUnit

/**
 * Repository over the location data source, moving results onto the scheduler from
 * ProviderSet.getRemoteStore().
 */
class LocationRepository(
    private val locationDataSource: LocationDataSource,
    private val schedulerProvider: ProviderSet,
) : LocationInteractor {

    /**
     * Built once per repository, so every caller of observeLocation gets this same chain rather
     * than a new one.
     */
    private val locationObservable: b_2 =
        locationDataSource.providerState()
            .M()
            .H0()
            .g0()
            .x(schedulerProvider.getRemoteStore())

    override fun observeLocation(): b_2 = locationObservable

    /**
     * Reads the location stream once, throws if location services are off, then waits for one
     * update. Without an update after 60 seconds it fails with GetLocationException, and source
     * errors come out as GetLocationException too.
     */
    override fun requestLocation(): j_2<Location> =
        getLocationStream()
            .z(LocationEnabledCheck)
            .x()
            .e(
                locationDataSource.locationUpdates()
                    .u(LocationErrorMapper)
                    .E(
                        DEFAULT_LOCATION_REQUEST_TIMEOUT,
                        TimeUnit.SECONDS,
                        j_2.i(
                            GetLocationException("Location request timed out"),
                        ),
                    ),
            ).r(schedulerProvider.getRemoteStore())

    override fun getLastKnownLocation(): j_2<Location> =
        locationDataSource.lastKnownLocation().r(schedulerProvider.getRemoteStore())

    override fun observeProviderState(): u_2<Boolean> = locationDataSource.providerState()

    override fun observeLocationChanges(): o_2<Location> =
        locationDataSource.locationChanges().q0(schedulerProvider.getRemoteStore())

    fun getLocationStream(): u_2<Boolean> {
        return locationDataSource.locationStream()
    }

    private companion object {
        /**
         * In seconds, as passed with TimeUnit.SECONDS to the timeout in requestLocation.
         */
        const val DEFAULT_LOCATION_REQUEST_TIMEOUT = 60L
    }

    /**
     * Lets the enabled flag through and throws when it is false, so requestLocation fails before
     * it asks for an update.
     */
    private object LocationEnabledCheck : dB.j_2<Boolean, Unit> {
        override fun apply(isLocationEnabled: Boolean) {
            if (!isLocationEnabled) {
                throw GetLocationException("Location services disabled")
            }
        }
    }

    /**
     * Wraps any source error in GetLocationException, so callers of requestLocation see one
     * exception type.
     */
    private object LocationErrorMapper : dB.j_2<Throwable, n_2<Location>> {
        override fun apply(throwable: Throwable): n_2<Location> {
            return j_2.i(GetLocationException(throwable))
        }
    }
}
