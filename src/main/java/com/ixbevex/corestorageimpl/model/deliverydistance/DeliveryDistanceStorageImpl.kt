/*
 * Holds one flag saying whether the warning about a location far from delivery was closed,
 * readable and writable through this application-scoped instance.
 */
package com.ixbevex.corestorageimpl.model.deliverydistance

import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.corestorage.model.deliverydistance.DeliveryDistanceStorage
import javax.inject.Inject

@ApplicationScope
class DeliveryDistanceStorageImpl
    @Inject
    constructor() : DeliveryDistanceStorage {
        // Kept in memory only, so it resets on every app start
        private var isLocationFarFromDeliveryWarningClosed: Boolean = false

        override fun isLocationFarFromDeliveryWarningClosed(): Boolean = isLocationFarFromDeliveryWarningClosed

        // Accepts false as well, so the warning can be marked open again before the next start.
        override fun setLocationFarFromDeliveryWarningClosed(isLocationFarFromDeliveryWarningClosed: Boolean) {
            this.isLocationFarFromDeliveryWarningClosed = isLocationFarFromDeliveryWarningClosed
        }
    }
