/*
 * Closed set of pickup kinds: a merchant with its query text, name and address, or a parcel given
 * by a defined location or a contact.
 */
package com.ixbevex.courier.entity.place

import androidx.annotation.Keep
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.geo.AddressPlace
import java.io.Serializable

@Keep
sealed interface PickUpPlace: Serializable {

    data class PickUpMerchant(
        val query: String,
        val name: String,
        val addressPlace: AddressPlace
    ): PickUpPlace

    /**
     * This nested level lets a when over PickUpParcel cover only Address and Contact.
     */
    @Keep
    sealed interface PickUpParcel: PickUpPlace {

        data class Address(
            val deliveryLocation: DeliveryLocation.Defined
        ) : PickUpParcel

        data class Contact(
            val contact: ContactPlace
        ) : PickUpParcel
    }
}
