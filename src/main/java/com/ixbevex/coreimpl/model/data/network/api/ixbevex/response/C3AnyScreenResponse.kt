package com.ixbevex.coreimpl.model.data.network.api.ixbevex.response

import app.catalog.model.C3ScreenParameters
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Структура ответа с любым экраном, имеющим логику, в которой
 * есть блоки, но нет заголовка категории
 */
@JsonClass(generateAdapter = true)
internal data class C3AnyScreenResponse(
    @Json(name = "c3") val c3: C3BlocksResponse,
    @Json(name = "screenParameters") val screenParameters: C3ScreenParameters?,
)
