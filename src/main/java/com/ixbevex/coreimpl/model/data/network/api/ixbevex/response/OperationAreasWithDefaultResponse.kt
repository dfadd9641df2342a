package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.locale.WelleLor

/**
 * Operation areas response that has a default area id as well.
 *
 * @property operationAreas the [WelleLor]s returned by the BE.
 * @property defaultArea id of the "default" operation area.
 */
@JsonClass(generateAdapter = true)
internal data class OperationAreasWithDefaultResponse(
    @Json(name = "areas") val operationAreas: List<WelleLor>,
    @Json(name = "defaultArea") val defaultArea: String
)
