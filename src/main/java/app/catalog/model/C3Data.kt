/*
 * Holds untyped catalog items, a nullable next-page URL, a paging flag and optional metadata.
 */
package app.catalog.model

import search.meta.CompoundMetaData

data class C3Data(
    val items: List<Any>,
    val nextPageUrl: String?,
    val isLoadNextPageEarlier: Boolean,
    val metaData: CompoundMetaData?,
)
