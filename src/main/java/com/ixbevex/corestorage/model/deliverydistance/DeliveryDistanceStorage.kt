/*
 * Holds a synchronous flag for whether the far-from-delivery location warning was closed.
 */
package com.ixbevex.corestorage.model.deliverydistance

interface DeliveryDistanceStorage {
    fun setLocationFarFromDeliveryWarningClosed(isClosed: Boolean)
    fun isLocationFarFromDeliveryWarningClosed(): Boolean
}
