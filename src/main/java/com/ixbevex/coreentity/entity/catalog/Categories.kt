/*
 * Holds a list of sections under a category that may be null.
 */
package com.ixbevex.coreentity.entity.catalog

data class Categories(
    val category: Category?,
    val sections: List<Section>,
) {
    /**
     * Set once at construction; it is an empty string when category is null.
     */
    val title: String = category?.name.orEmpty()
}
