package com.ixbevex.toyou.android.app.model.data.storage

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackDeliveryAddressDefinedByAppEvent
import com.ixbevex.core.model.repository.address.DeliveryLocationAnalyticsTracker
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.location.LocationStatus

/**
 * [DeliveryLocationAnalyticsTracker] implementation
 * @see DeliveryLocationAnalyticsTracker
 */
class DeliveryLocationAnalyticsTrackerImpl : DeliveryLocationAnalyticsTracker {

    //region IMPLEMENTATION

    /**
     * Delivery Address defined by App analytics event
     * @param deliveryLocation [DeliveryLocation] Location determined by App
     * @param locationStatus [LocationStatus] User Location Status
     */
    override fun trackSystemDefinedDeliveryLocation(deliveryLocation: DeliveryLocation,
                                                    locationStatus: LocationStatus) =
       Analytics.trackDeliveryAddressDefinedByAppEvent(deliveryLocation, locationStatus)

    //endregion
}
