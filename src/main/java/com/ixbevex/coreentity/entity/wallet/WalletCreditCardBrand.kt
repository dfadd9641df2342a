/*
 * Brands of wallet credit cards, with OTHER read from JSON as a named value like the rest.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json

enum class WalletCreditCardBrand {
    @Json(name = "VISA")
    VISA,
    @Json(name = "MASTERCARD")
    MASTERCARD,
    @Json(name = "MADA")
    MADA,
    @Json(name = "AMERICANEXPRESS")
    AMERICANEXPRESS,
    @Json(name = "OTHER")
    OTHER
}
