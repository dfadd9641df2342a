/*
 * Holds one optional search result, with data-class equality and copying.
 */
package search.meta

data class CompoundMetaData(val searchResult: SearchResult?)
