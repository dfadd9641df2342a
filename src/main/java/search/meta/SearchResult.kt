package search.meta

/**
 * Result counts of a catalogue search, as the search response's metadata carries them.
 */
data class SearchResult(
    val foundMerchantsCount: Int,
    val foundProductsCount: Int,
)
