/*
 * Routes one search query to the view model: suggestions for text, category filters and popular
 * results otherwise.
 */
package app.cart.flow

internal class QueryProcessingLambda(
    private val query: String,
    private val searchViewModel: SearchViewModel
) {
    suspend operator fun invoke() {
        // Trimming makes a whitespace-only query such as "   " take the empty branch.
        val trimmedQuery = query.trim()
        if (trimmedQuery.isNotEmpty()) {
            searchViewModel.loadSuggestionsAndUpdateOf(trimmedQuery)
        } else {
            // Load category filters and popular results when query is empty
            searchViewModel.loadCategoryFiltersOf(searchViewModel.sourceId)
            searchViewModel.loadPopularResultsOf()
        }
    }
}
