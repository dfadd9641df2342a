/*
 * Implements LocationInteractor on top of a LocationDataSource. requestLocation first resolves the
 * Boolean from getLocationStream. LocationEnabledCheck turns false into a GetLocationException, so
 * the chain fails before location updates are requested. On true, the updates stream is combined
 * with LocationErrorMapper, a 60-second value and a timeout GetLocationException.
 * observeProviderState returns the data-source stream unchanged, and observeLocationChanges
 * delivers changes on the scheduler from getRemoteStore.
 */
package app.di.provider

import android.location.Location
import app.callbacks4.ProviderSet
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Observable
import io.reactivex.Single
import com.ixbevex.coreentity.entity.exception.GetLocationException
import com.ixbevex.coreimpl.model.data.location.LocationDataSource
import com.ixbevex.core.model.interactor.location.LocationInteractor
import java.util.concurrent.TimeUnit

class LocationRepository(
    private val locationDataSource: LocationDataSource,
    private val schedulerProvider: ProviderSet,
) : LocationInteractor {

    /**
     * Built once when the repository is constructed, so every observeLocation caller gets this
     * same instance.
     */
    private val locationObservable: Completable =
        locationDataSource.providerState()
            .M()
            .H0()
            .g0()
            .x(schedulerProvider.getRemoteStore())

    override fun observeLocation(): Completable = locationObservable

    /**
     * andThen subscribes to location updates only after the check's Completable completes, so a
     * false flag means no updates are ever requested.
     */
    override fun requestLocation(): Maybe<Location> =
        getLocationStream()
            .map(LocationEnabledCheck)
            .ignoreElement()
            .andThen(
                locationDataSource.locationUpdates()
                    .u(LocationErrorMapper)
                    .E(
                        DEFAULT_LOCATION_REQUEST_TIMEOUT,
                        TimeUnit.SECONDS,
                        Maybe.error(
                            GetLocationException("Location request timed out"),
                        ),
                    ),
            ).r(schedulerProvider.getRemoteStore())

    override fun getLastKnownLocation(): Maybe<Location> =
        locationDataSource.lastKnownLocation().r(schedulerProvider.getRemoteStore())

    override fun observeProviderState(): Single<Boolean> = locationDataSource.providerState()

    override fun observeLocationChanges(): Observable<Location> =
        locationDataSource.locationChanges().observeOn(schedulerProvider.getRemoteStore())

    fun getLocationStream(): Single<Boolean> {
        return locationDataSource.locationStream()
    }

    private companion object {
        /**
         * Counted in seconds, matching TimeUnit.SECONDS in requestLocation.
         */
        const val DEFAULT_LOCATION_REQUEST_TIMEOUT = 60L
    }

    /**
     * Maps true to Unit; a throw on false reaches subscribers through onError.
     */
    private object LocationEnabledCheck : io.reactivex.functions.Function<Boolean, Unit> {
        override fun apply(isLocationEnabled: Boolean) {
            if (!isLocationEnabled) {
                throw GetLocationException("Location services disabled")
            }
        }
    }

    /**
     * Every upstream error is replaced by a GetLocationException constructed from the original
     * throwable.
     */
    private object LocationErrorMapper : io.reactivex.functions.Function<Throwable, MaybeSource<Location>> {
        override fun apply(throwable: Throwable): MaybeSource<Location> {
            return Maybe.error(GetLocationException(throwable))
        }
    }
}
