package com.ixbevex.chat.entity.content

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.ixbevex.coreentity.entity.locale.Language

/**
 * With codegen, every field here is required, and language is read through whatever adapter the
 * Moshi instance registers for Language, which must be present or adapter creation fails.
 */
@JsonClass(generateAdapter = true)
data class OrderPhotosQuestionContent(
    @Json(name = "title") val title: String,
    @Json(name = "actionTitle") val actionTitle: String,
    @Json(name = "orderId") val orderId: String,
    @Json(name = "maxNumberOfPhotos") val maxNumberOfPhotos: Int,
    @Json(name = "allowsGalleryImages") val allowsGalleryImages: Boolean,
    @Json(name = "userResponseTitle") val userResponseTitle: String,
    @Json(name = "language") val language: Language,
    @Json(name = "formParameters") val formParameters: List<FormParameter>,
)
