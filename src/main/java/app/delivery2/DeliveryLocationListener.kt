/*
 * Handles a chosen delivery location by sending it, with its status, to the
 * logDeliveryAddressDefined analytics event; it does nothing else.
 */
package app.delivery2

import app.analytics.events.logDeliveryAddressDefined
import app.availability.LocationSelection
import app.events3.ActionHandler
import analytics5.AnalyticsManager
import com.ixbevex.coreentity.entity.location.LocationStatus

class DeliveryLocationListener : ActionHandler {

	override fun handle(deliveryLocation: LocationSelection, locationStatus: LocationStatus) {
		AnalyticsManager.logDeliveryAddressDefined(deliveryLocation, locationStatus)
	}

}
