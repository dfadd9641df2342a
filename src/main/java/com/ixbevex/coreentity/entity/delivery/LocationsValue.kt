/*
 * Wraps loaded DeliveryLocations lists, keeping Empty as its own case apart from data.
 */
package com.ixbevex.coreentity.entity.delivery

sealed class LocationsValue {
    data class Data(val data: List<DeliveryLocations>) : LocationsValue()
    object Empty : LocationsValue()
}
