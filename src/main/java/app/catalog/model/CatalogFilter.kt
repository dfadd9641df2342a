/*
 * A named option carrying query strings; each instance gets a random UUID id unless one is passed.
 */
package app.catalog.model

import java.util.UUID

data class CatalogFilter(
    val name: String,
    val queryFilters: List<String>,
    val isSelected: Boolean = false,
    val id: String = UUID.randomUUID().toString(),
)
