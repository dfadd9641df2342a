/*
 * Checkout kinds sent to the server. Moshi writes the @Json names, not the constant names, so
 * COURIER_MERCHANT_TO_PERSON is sent as COURIER_MERCHANT_2P.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.request

import com.squareup.moshi.Json

enum class OrderCheckoutKind {
    @Json(name = "SERVICE_TAXI") SERVICE_TAXI,
    @Json(name = "COURIER_MERCHANT_2ME") COURIER_MERCHANT_T0_ME,
    @Json(name = "COURIER_MERCHANT_2P") COURIER_MERCHANT_TO_PERSON,
    @Json(name = "COURIER_PARCEL_2ME") COURIER_PARCEL_TO_ME,
    @Json(name = "COURIER_PARCEL_2P") COURIER_PARCEL_TO_PERSON,
    @Json(name = "M2ME_REGULAR") MERCHANT_TO_ME_REGULAR,
    @Json(name = "M2P_REGULAR") MERCHANT_TO_PERSON_REGULAR,
}
