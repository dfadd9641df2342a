/*
 * Wallet payment methods, which Moshi serializes under JSON names equal to their constant names.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json

enum class PaymentMethod {
    @Json(name = "CC")
    CC,
    @Json(name = "APPLEPAY")
    APPLEPAY,
    @Json(name = "TABBY")
    TABBY
}
