/*
 * Holds a merchant's required name plus optional addressInput and comment strings, bound to
 * same-named JSON keys and Java-serializable.
 */
package com.ixbevex.coreentity.entity.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class CustomMerchant(
    @Json(name = "name") val name: String,
    @Json(name = "addressInput") val addressInput: String?,
    @Json(name = "comment") val comment : String?,
) : Serializable
