package search

import app.resources.ResourceIds

/** [kind] is the string resource shown for the state. */
sealed class SearchState(val kind: Int) {
    /**
     * Each object supplies its own message resource through kind.
     */
    object Failure : SearchState(ResourceIds.search_failure)

    object Loading : SearchState(ResourceIds.search_loading)

    object Empty : SearchState(ResourceIds.search_empty)
}
