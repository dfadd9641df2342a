/*
 * Pairs a required address kind with optional favorite and history address objects. Nothing here
 * requires exactly one of the two to be set.
 */
package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.state2.AddressKind

@JsonClass(generateAdapter = true)
data class DeliveryAddressResponse(

    @Json(name = "favoriteAddress")
    val favoriteAddress: UserFavoriteAddress?,

    @Json(name = "historyAddress")
    val historyAddress: UserHistoryAddress?,

    @Json(name = "kind")
    val kind: AddressKind
)
