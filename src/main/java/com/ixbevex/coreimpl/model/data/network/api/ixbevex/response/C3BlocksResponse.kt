package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import app.catalog.model.CatalogItemLabel
import com.ixbevex.coreentity.utils.NullSafeList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Структура ответа, на котором есть группы блоков для экрана
 */
@JsonClass(generateAdapter = true)
class C3BlocksResponse(
    @Json(name = "blocks") @NullSafeList val blocks: List<CatalogItemLabel>,
    @Json(name = "nextPageUrl") val nextPageUrl: String?,
    @Json(name = "automaticallyLoadsNextPage") val automaticallyLoadsNextPage: Boolean = false,
)
