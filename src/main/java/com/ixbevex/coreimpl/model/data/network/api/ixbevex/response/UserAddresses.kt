package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Property names differ from JSON keys: welleLorId reads "welleLorName", and
 * welleLorName reads "welleLorTitle".
 */
@JsonClass(generateAdapter = true)
data class UserAddresses(
    @param:Json(name = "welleLorName") val welleLorId: String?,
    @param:Json(name = "welleLorTitle") val welleLorName: String?,
    @param:Json(name = "favorites") val favorites: List<UserFavoriteAddress>,
    @param:Json(name = "histories") val histories: List<UserHistoryAddress>
)
