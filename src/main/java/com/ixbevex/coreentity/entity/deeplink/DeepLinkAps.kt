package com.ixbevex.coreentity.entity.deeplink

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * <H1>Class Description</H1>
 * This class is used to store deeplink aps data.
 *
 */
@JsonClass(generateAdapter = true)
public data class DeepLinkAps(@Json(name = "alert") val alert : DeepLinkAlert,
                              @Json(name = "sound") val sound : String)
