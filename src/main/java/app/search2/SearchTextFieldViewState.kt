/*
 * Holds the current query and the field variant that supplies the placeholder.
 */
package app.search2

data class SearchTextFieldViewState(
    val searchFieldType: SearchFieldType,
    val query: String
)
