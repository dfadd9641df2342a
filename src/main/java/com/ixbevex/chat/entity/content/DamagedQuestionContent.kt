/*
 * Content item with two titles, a photo count, an order id and a language, each bound to a JSON
 * key; the key maxNumberOfPhotos feeds numberOfPhotos.
 */
package com.ixbevex.chat.entity.content

import com.ixbevex.coreentity.entity.locale.Language
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DamagedQuestionContent(
    @Json(name = "title") val title: String,
    @Json(name = "actionTitle") val actionTitle: String,
    @Json(name = "maxNumberOfPhotos") val numberOfPhotos: Int,
    @Json(name = "orderId") val orderId: String,
    @Json(name = "language") val language: Language,
)
