/*
 * Combines category details, catalog data and an optional search hint.
 */
package app.catalog.model

data class C3VersatileData(
    val categoryDetails: CategoryDetailsData,
    val data: C3Data,
    val searchHint: String?,
)
