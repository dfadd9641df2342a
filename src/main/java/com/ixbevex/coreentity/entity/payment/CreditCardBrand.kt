/*
 * Card brands, with @Json names that set the JSON strings Moshi uses, such as "MasterCard" for
 * MASTER.
 */
package com.ixbevex.coreentity.entity.payment

import com.squareup.moshi.Json

enum class CreditCardBrand {
    @Json(name = "Visa")
    VISA,

    @Json(name = "MasterCard")
    MASTER,

    @Json(name = "mada")
    MADA,

    @Json(name = "unknown")
    UNKNOWN
}
