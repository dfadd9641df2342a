/*
 * A merchant reference holding only a string id, which Moshi reads and Android can pass as a
 * Parcelable.
 */
package com.ixbevex.coreentity.entity.catalog

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SingleMerchant(
    @Json(name = "id") val id: String
) : Parcelable
