package com.ixbevex.coreentity.entity.deeplink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * <H1>Class Description</H1>
 * This class is used to store deeplink alert data.
 *
 */
@JsonClass(generateAdapter = true)
public data class DeepLinkAlert(@Json(name = "title") val title : String,
                                @Json(name = "body") val body : String)
