/*
 * Holds the missing-items question payload: title, action title, order id and language.
 */
package com.ixbevex.chat.entity.content

import com.ixbevex.coreentity.entity.locale.Language
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi pairs this class with MissingItemsQuestionContentJsonAdapter, which rejects null or absent
 * keys.
 */
@JsonClass(generateAdapter = true)
data class MissingItemsQuestionContent(
    @Json(name = "title")
    val title: String,
    @Json(name = "actionTitle")
    val actionTitle: String,
    @Json(name = "orderId")
    val orderId: String,
    @Json(name = "language")
    val language: Language,
)
