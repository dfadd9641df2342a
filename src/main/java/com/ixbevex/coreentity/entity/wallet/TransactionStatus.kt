/*
 * Wallet transaction states, read from JSON as the SUCCESS and RESERVED strings.
 */
package com.ixbevex.coreentity.entity.wallet

import com.squareup.moshi.Json

enum class TransactionStatus {
    @Json(name = "SUCCESS")
    SUCCESS,

    @Json(name = "RESERVED")
    RESERVED
}
