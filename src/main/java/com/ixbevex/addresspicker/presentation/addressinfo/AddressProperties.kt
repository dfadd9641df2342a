/*
 * Holds the delivery location types an address may take: HOME, WORK and OTHER by default, in that
 * order, unless the caller passes another list.
 */
package com.ixbevex.addresspicker.presentation.addressinfo

import com.ixbevex.coreentity.entity.delivery.DeliveryLocation

internal class AddressProperties(
    val listOfAvailableTypes: List<DeliveryLocation.Defined.Type> =
        listOf(
            DeliveryLocation.Defined.Type.HOME,
            DeliveryLocation.Defined.Type.WORK,
            DeliveryLocation.Defined.Type.OTHER,
        )
)
