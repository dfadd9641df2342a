/*
 * Bundles a search result with its time zone and an optional location.
 */
package com.ixbevex.catalog.presentation.catalogsearch

import com.ixbevex.coreentity.entity.catalog.SearchResult
import com.ixbevex.coreentity.entity.geo.Location

data class SearchData(
    val searchResult: SearchResult,
    val timeZone: String,
    val location: Location?
)
