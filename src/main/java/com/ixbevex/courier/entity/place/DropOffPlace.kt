/*
 * A drop-off target is either a contact or a defined delivery location. Because it is sealed, a
 * when can cover both cases without an else.
 */
package com.ixbevex.courier.entity.place

import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import java.io.Serializable

sealed interface DropOffPlace : Serializable {
    data class Contact(val contact: ContactPlace) : DropOffPlace
    data class Address(val address: DeliveryLocation.Defined) : DropOffPlace
}
