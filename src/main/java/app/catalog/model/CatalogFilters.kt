/*
 * Holds sort and category options and computes the selection flag and query values once, when the
 * object is built.
 */
package app.catalog.model

data class CatalogFilters(
    val sortBy: List<CatalogFilter>,
    val categories: List<CatalogFilter>,
) {
    val hasSelection: Boolean = sortBy.any { it.isSelected } || categories.any { it.isSelected }
    /**
     * Only the first selected sort option is read, and it must have a query string, since first()
     * throws on an empty list.
     */
    val selectedValue: String? = sortBy.firstOrNull { it.isSelected }?.queryFilters?.first()
    val selectedValues: List<String> = categories
        .filter { it.isSelected }
        .flatMap { it.queryFilters }
}
