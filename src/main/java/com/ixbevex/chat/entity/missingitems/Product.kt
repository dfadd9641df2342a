/*
 * Holds a product's display data; description and image URL may be null.
 */
package com.ixbevex.chat.entity.missingitems

data class Product(
    val name: String,
    val description: String?,
    val imageUrl: String?
)
