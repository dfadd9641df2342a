/*
 * Models a delivery destination as a closed hierarchy: Defined cases carry an AddressPlace, picked
 * directly, saved as a favorite or taken from history, while two objects mark an absent location
 * or one the user has yet to set.
 */
package com.ixbevex.coreentity.entity.delivery

import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.coreentity.entity.geo.Location
import java.io.Serializable

sealed class DeliveryLocation : Serializable {

    sealed class Defined : DeliveryLocation() {

        abstract val addressPlace: AddressPlace

        data class Selected(override val addressPlace: AddressPlace) : Defined()

        data class Favorite(
            val id: String,
            val name: String?,
            val type: Type,
            override val addressPlace: AddressPlace,
        ) : Defined()

        data class History(
            val id: String,
            override val addressPlace: AddressPlace,
        ) : Defined()

        enum class Type {
            HOME,
            WORK,
            OTHER,
        }

        /**
         * Read from addressPlace on each access, so no Defined case stores coordinates twice.
         */
        val location: Location
            get() = addressPlace.location
    }

    object Undefined : DeliveryLocation(), Serializable

    object WillBeUserDefined : DeliveryLocation(), Serializable
}
