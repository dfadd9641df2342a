/*
 * Offers a far-from-delivery check as a parameterless Single property and as a method for a given
 * Defined location. It also keeps a synchronous warning-closed flag with its own setter.
 */
package com.ixbevex.core.model.interactor.delivery

import com.ixbevex.coreentity.entity.delivery.DeliveryLocation

import io.reactivex.Single

interface DeliveryDistanceInteractor {

    val isLocationFarFromDelivery: Single<Boolean>

    val isLocationFarFromDeliveryWarningClosed: Boolean

    fun isLocationFarFromDelivery(deliveryLocation: DeliveryLocation.Defined): Single<Boolean>

    fun setLocationFarFromDeliveryWarningClosed(warningClosed: Boolean)
}
