/*
 * Payment gateways, each read and written by Moshi under its constant's own name.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.Json

enum class PaymentGateway {
    @Json(name = "LORMERIX")
    LORMERIX,

    @Json(name = "CHECKOUT")
    CHECKOUT
}
