/*
 * Pairs an orderId and an optional botAnswerId with a list of MissingItem entries; only
 * botAnswerId may be null.
 */
package com.ixbevex.chat.entity.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public class MissingItemsAnswerContent(
    @Json(name = "orderId") public val orderId: String,
    @Json(name = "botAnswerId") public val botAnswerId: String?,
    @Json(name = "items") public val items: List<MissingItem>,
)
