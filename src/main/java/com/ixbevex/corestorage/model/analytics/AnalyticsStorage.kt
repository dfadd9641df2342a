/*
 * Stores a LocationStatus. It is read synchronously as an Optional, so an unset value shows as
 * empty, and it is written through a Completable.
 */
package com.ixbevex.corestorage.model.analytics

import com.ixbevex.coreentity.entity.location.LocationStatus
import io.reactivex.Completable
import java.util.Optional

interface AnalyticsStorage {

    fun getLocationStatusValue(): Optional<LocationStatus>
    fun setLocationStatus(locationAccessStatus: LocationStatus): Completable
}
