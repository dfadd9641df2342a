/*
 * Stores the last known location-permission status in a Storage of Optional<LocationStatus>. It
 * reads the value synchronously and writes it back as a Completable that carries no value.
 */
package com.ixbevex.corestorageimpl.model.analytics

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.corestorage.model.analytics.AnalyticsStorage
import com.ixbevex.corestorageimpl.base.Storage

import io.reactivex.Completable

import java.util.Optional

import javax.inject.Inject

@[ApplicationScope]
internal class AnalyticsStorageImpl @Inject constructor
(
    private val storage: Storage<Optional<LocationStatus>>,
): AnalyticsStorage
{
    // blockingFirst blocks the calling thread until storage.data emits its first item, so this
    // should not run where blocking is not allowed.
    override fun getLocationStatusValue(): Optional<LocationStatus> =
        storage.data.blockingFirst()

    override fun setLocationStatus
                (
                    locationAccessStatus: LocationStatus,
                ): Completable
    {
        return storage.updateData {
            // The parameter is non-null, so the stored Optional is always present after a write.
            // The empty Optional only appears before the first write.
            Optional.ofNullable(locationAccessStatus)
        }.ignoreElement()
    }
}
