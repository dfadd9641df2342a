/*
 * Models catalog details as one of two serializable variants, merchant or category, each with an
 * id and title.
 */
package com.ixbevex.catalog.entity

import java.io.Serializable

/**
 * Serializable covers both variants, so every field type must stay serializable for instances to
 * be written.
 */
sealed class CatalogDetailsData : Serializable {
    abstract val id: String
    abstract val title: String

    data class Merchant(
            override val id: String,
            override val title: String,
            val rating: Float?,
            val backgroundImage: String?,
            val logoImage: String?
    ) : CatalogDetailsData()

    data class Category(
            override val id: String,
            override val title: String,
            val isSpecialCategory: Boolean
    ) : CatalogDetailsData()
}
