/*
 * Holds one catalog service line as a Java-serializable Moshi value. The JSON key mediaList maps
 * to the property mediaItems. Unlike the product line, product is required, along with name, price
 * and quantity.
 */
package com.ixbevex.coreentity.entity.order

import com.ixbevex.coreentity.entity.Product
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class CatalogServiceItem(
    @Json(name = "mediaList")
    val mediaItems: List<MediaItem>?,
    @Json(name = "name")
    val name: String,
    @Json(name = "note")
    val note: String?,
    @Json(name = "price")
    val price: BigDecimal,
    @Json(name = "product")
    val product: Product,
    @Json(name = "productOptions")
    val productOptions: List<ProductOption>?,
    @Json(name = "quantity")
    val quantity: Int,
): Serializable
