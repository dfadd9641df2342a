/*
 * A drop-off target is either an address place or a friend given by user id.
 */
package com.ixbevex.coreentity.entity.courier

import com.ixbevex.coreentity.entity.geo.AddressPlace

sealed interface CourierDropOff {
  data class Address(val addressPlace: AddressPlace) : CourierDropOff

  data class Friend(val userId: String) : CourierDropOff
}
