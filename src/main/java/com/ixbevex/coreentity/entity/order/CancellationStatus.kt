/*
 * A Moshi-mapped enum telling whether an order can be cancelled, with JSON names equal to the
 * constant names.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json

enum class CancellationStatus {
    @Json(name = "POSSIBLE")
    POSSIBLE,
    @Json(name = "NO_CANCELLATION")
    NO_CANCELLATION
}
