/*
 * Declares one reporting method that receives a DeliveryLocation together with its LocationStatus,
 * leaving to implementers how it is recorded.
 */
package com.ixbevex.core.model.repository.address

import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.location.LocationStatus

interface DeliveryLocationAnalyticsTracker{

    fun trackSystemDefinedDeliveryLocation(
            deliveryLocation: DeliveryLocation,
            locationStatus: LocationStatus
    )
}
