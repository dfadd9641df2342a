/*
 * Holds a merchant id, an optional delivery fee and a flag, and is serializable.
 */
package com.ixbevex.delivery.entity

import java.io.Serializable
import java.math.BigDecimal

data class DeliveryMerchant(
  val merchantId: String,

  val deliveryFee: BigDecimal?,

  val isAlsalorEnabled: Boolean
) : Serializable
