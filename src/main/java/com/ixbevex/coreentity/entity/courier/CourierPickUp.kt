/*
 * A pick-up source has three kinds; Address and Merchant hold the same field, so only the type
 * tells them apart.
 */
package com.ixbevex.coreentity.entity.courier

import com.ixbevex.coreentity.entity.geo.AddressPlace

sealed interface CourierPickUp {
  data class Address(val addressPlace: AddressPlace) : CourierPickUp

  data class Merchant(val addressPlace: AddressPlace) : CourierPickUp

  data class Friend(val userId: String) : CourierPickUp
}
