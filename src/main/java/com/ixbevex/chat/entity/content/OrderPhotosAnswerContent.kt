/*
 * Data class holding a title, an orderId and two lists of Image, one of thumbnails and one of full
 * images; all four are required in JSON.
 */
package com.ixbevex.chat.entity.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderPhotosAnswerContent(
    @Json(name = "title") val title: String,
    @Json(name = "orderId") val orderId: String,
    @Json(name = "imageThumbnails") val imageThumbnails: List<Image>,
    @Json(name = "images") val images: List<Image>
)
