package suggestions

data class SuggestionsViewState(
    val type: SuggestionType,
    val queries: List<String>,
    val isQueriesCleared: Boolean,
) {
    // The clear action is offered only for a non-empty history that has not been cleared yet.
    val showHistory = type is SuggestionType.History && queries.isNotEmpty() && !isQueriesCleared

    /**
     * A cleared history stays visible with no queries so the cleared message can appear; other
     * types hide when empty.
     */
    val showSuggestions = queries.isNotEmpty() || type is SuggestionType.History && isQueriesCleared
}
