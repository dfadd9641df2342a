/*
 * Reads and writes the location status kept in AnalyticsStorage, returning reads as an Optional
 * and making the storage write a blocking call.
 */
package com.ixbevex.analytics.model

import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.corestorage.model.analytics.AnalyticsStorage
import java.util.Optional
import javax.inject.Inject

class AnalyticsParamsRepository @Inject constructor(
	private val analyticsParamsStorage: AnalyticsStorage
) {
	fun getLocationStatus(): Optional<LocationStatus> =
		analyticsParamsStorage.getLocationStatusValue()

	fun setLocationStatus(locationStatus: LocationStatus) {
		// Blocks the caller until the storage write completes; a failed write is rethrown here.
		analyticsParamsStorage.setLocationStatus(locationStatus)
			.blockingAwait()
	}
}
