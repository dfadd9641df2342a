/*
 * Payment methods for a top-up, with the same serialized names as SubscriptionPaymentKind but kept
 * as a separate type.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json

enum class TopUpPaymentKind {

    @Json(name = "CREDIT_CARD") CREDIT_CARD,
    @Json(name = "MOBILE_PAYMENT") MOBILE_PAYMENT,
    @Json(name = "TABBY") TABBY,
}
