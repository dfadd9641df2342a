package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Структура ответа, в котором есть инфа о категории, блоки
 * и параметры экрана
 */
@JsonClass(generateAdapter = true)
internal data class C3CategoryResponse(
    @Json(name = "category") val category: C3CategoryDetailsResponse?,
    @Json(name = "c3") val c3: C3BlocksResponse,
    @Json(name = "screenAttributes") val screenAttributes: ScreenAttributesResponse?,
)
