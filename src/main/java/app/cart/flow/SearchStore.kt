/*
 * Keeps the search screen's whole view state in one MutableStateFlow and exposes it read-only to
 * observers. Each public method builds the next state from the current one inside a
 * compare-and-set retry loop. The content moves between Initial, Suggestion, Search and Error
 * variants. makeContentState chooses the variant by which of search or suggestion content is
 * non-null, and carries over the field, notifications and filters. Suggestions resolve in two
 * steps: showLoading or setHistory puts LoadingPopular, which setPopularSearches later resolves,
 * and clearContent puts Loading, which setRelatedSearches later resolves; each resolver does
 * nothing once the state has moved to another stage.
 */
package app.cart.flow

import app.inject.Screens
import app.resources.ResourceIds
import app.search2.SearchFieldType
import app.search2.SearchTextFieldViewState
import app.teldanor.ui.ToolbarState
import app.ui.StringResolver
import cartbutton.CartButtonState
import currentorders.CurrentOrdersButtonViewState
import filterrow.SearchParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import search3.SearchTarget
import suggestions.SuggestionType
import suggestions.SuggestionsViewState
import ui.error.ErrorViewState

/**
 * The constructor arguments are read only while building the initial state, not kept as fields.
 */
class SearchStore(
    resourceManager: StringResolver,
    args: Screens.SearchArgs,
) {

    /**
     * A LocalSearch target gets a compact field and its merchant name in the toolbar. NoSearch
     * gets a standard field and a null merchant. Both start in Initial content with an empty hint
     * and no notifications.
     */
    private val state: MutableStateFlow<SearchScreenViewState> = MutableStateFlow(
        SearchScreenViewState(
            // todo: add title for local search
            searchType = args.searchType,
            toolbarState = ToolbarState(
                title = resourceManager.getString(ResourceIds.searchTitle),
                orderFlowMerchant = when (val target = args.searchType) {
                    is SearchTarget.LocalSearch -> target.merchantName
                    is SearchTarget.NoSearch -> null
                }
            ),
            contentState = SearchState.Initial(
                searchFieldState = SearchTextFieldViewState(
                    searchBarType = when (args.searchType) {
                        is SearchTarget.LocalSearch -> SearchFieldType.Compact
                        is SearchTarget.NoSearch -> SearchFieldType.Standard
                    },
                    hint = ""
                ),
                notifications = emptyList(),
            )
        )
    )
    /**
     * Observers get this read-only view, so every change has to go through the methods below.
     */
    val stateFlow: StateFlow<SearchScreenViewState> = state.asStateFlow()

    // -- public methods (thread-safe) ----------------------------------------------------------------------------- --

    fun updateCartState(cartState: CartButtonState) {
        state.updateValue { copy(cartState = cartState) }
    }

    /**
     * Passing searchContent = null makes makeContentState return a Suggestion even when the screen
     * was showing Search results. For example, a Search state becomes a Suggestion holding
     * LoadingPopular with an empty, visible history.
     */
    fun showLoading() {
        state.updateValue {

            // Если состояние suggestion и там лежит популярный ресторан,
            // то обновляем его для показов спинера,
            // иначе - делаем дефолтное.
            val suggestionsState = (contentState as? SearchState.Suggestion)?.suggestionContent
            val loadingHistory = SuggestionsViewState(
                suggestionType = SuggestionType.History,
                suggestionViewStates = emptyList(),
                isShowSuggestions = true
            )
            // An already loaded popular block is kept, so only the history part shows the loading
            // state.
            val newState = if (suggestionsState is SearchUiState.Popular) {

                SearchUiState.Popular(
                    historyState = loadingHistory,
                    popularState = suggestionsState.popularState
                )

            } else {

                SearchUiState.LoadingPopular(
                    historyState = loadingHistory
                )
            }

            copy(
                contentState = makeContentState(
                    contentState,
                    suggestionContent = newState,
                    searchContent = null
                )
            )
        }
    }

    fun setUserState(currentOrdersState: CurrentOrdersButtonViewState?) {
        state.updateValue { copy(currentOrdersState = currentOrdersState) }
    }

    /**
     * Passing null here clears the filters, because an explicit null overrides makeContentState's
     * default of the previous filters.
     */
    fun setResultsFilter(filter: SearchParams?) {
        state.updateValue {
            copy(
                contentState = makeContentState(
                    contentState,
                    filtersState = filter
                )
            )
        }
    }

    /**
     * This always resets the suggestions to LoadingPopular, whatever they were, so that the next
     * setPopularSearches can pair this history with the popular list.
     */
    fun setHistory(history: SuggestionsViewState) {
        state.updateValue {
            copy(
                contentState = makeContentState(
                    contentState,
                    suggestionContent = SearchUiState.LoadingPopular(
                        historyState = history
                    ),
                    searchContent = null
                )
            )
        }
    }

    fun clearContent() {
        state.updateValue {
            // Initial and Error states are returned unchanged. Only Suggestion and Search move to
            // Suggestion holding Loading, which setRelatedSearches waits for.
            if (contentState is SearchState.Suggestion ||
                contentState is SearchState.Search) {
                copy(
                    contentState = makeContentState(
                        contentState,
                        suggestionContent = SearchUiState.Loading,
                        searchContent = null
                    )
                )
            } else {
                this
            }
        }
    }

    /**
     * Unlike showContentError, this replaces the content whatever variant is current, keeping only
     * the field and the notifications.
     */
    fun showError(errorViewState: ErrorViewState) {
        state.updateValue {
            copy(
                contentState = SearchState.Error(
                    errorViewState,
                    contentState.searchFieldState,
                    contentState.notifications
                )
            )
        }
    }

    /**
     * From an Error state this lands in Initial, because an Error supplies neither search nor
     * suggestion content to makeContentState's defaults.
     */
    fun showNotifications(notificationViewState: List<NotificationViewState>) {
        state.updateValue {
            copy(
                contentState = makeContentState(
                    contentState,
                    notifications = notificationViewState
                )
            )
        }
    }

    fun setPopularSearches(popular: SuggestionsViewState) {
        state.updateValue {
            val suggestionsState = (contentState as? SearchState.Suggestion)?.suggestionContent
            // A popular result that arrives after the state has left LoadingPopular is dropped,
            // because returning this leaves the value untouched.
            if (suggestionsState is SearchUiState.LoadingPopular) {
                // With both flags false the content becomes SearchUiState.Initial. That value is
                // non-null, so the screen stays a Suggestion variant.
                val newState = when {
                    popular.isShowSuggestions ||
                        suggestionsState.historyState.isShowSuggestions -> {

                        SearchUiState.Popular(
                            historyState = suggestionsState.historyState,
                            popularState = popular
                        )
                    }
                    else -> SearchUiState.Initial
                }

                copy(
                    contentState = makeContentState(
                        contentState,
                        suggestionContent = newState,
                        searchContent = null
                    )
                )
            } else {
                this
            }
        }
    }

    fun setRelatedSearches(related: SuggestionsViewState) {
        state.updateValue {
            val suggestionsState = (contentState as? SearchState.Suggestion)?.suggestionContent
            // Related results are applied only while clearContent's Loading placeholder is still
            // there. In any other state they are ignored.
            if (suggestionsState is SearchUiState.Loading) {
                val newState = if (related.isShowSuggestions) {
                    SearchUiState.Related(
                        relatedState = related
                    )
                } else {
                    SearchUiState.Initial
                }

                copy(
                    contentState = makeContentState(
                        contentState,
                        suggestionContent = newState,
                        searchContent = null
                    )
                )
            } else {
                this
            }
        }
    }

    fun showContentError(errorViewState: ErrorViewState) {
        state.updateValue {
            // Only a state that is showing search results turns into an error. Errors that arrive
            // during suggestions or in Initial are discarded.
            when (contentState) {
                is SearchState.Search -> {
                    copy(
                        contentState = SearchState.Error(
                            error = errorViewState,
                            searchFieldState = contentState.searchFieldState,
                            notifications = contentState.notifications
                        )
                    )
                }
                else -> {
                    this
                }
            }
        }
    }

    /**
     * A non-null searchContent always wins in makeContentState, so this switches to Search and
     * drops any suggestion content.
     */
    fun setSearchState(searchState: SearchContent) {
        state.updateValue {
            copy(
                contentState = makeContentState(
                    contentState,
                    searchContent = searchState
                )
            )
        }
    }

    /**
     * Only the text field changes. The content variant and its data are carried over as they are.
     */
    fun search(query: String, searchFieldType: SearchFieldType) {
        state.updateValue {
            copy(
                contentState = makeContentState(
                    contentState,
                    searchFieldState = SearchTextFieldViewState(searchFieldType, query)
                )
            )
        }
    }

    /**
     * Closed is still non-null, so the state stays a Search variant with closed content rather
     * than falling back to suggestions.
     */
    fun clearSearch() {
        state.updateValue {
            copy(
                contentState = makeContentState(
                    contentState,
                    searchContent = SearchContent.Closed
                )
            )
        }
    }

    /**
     * searchContent takes precedence over suggestionContent, and Initial is used when both are
     * null. Each default reads from the previous state only if it is the matching variant, so the
     * variant kind carries over unless a caller overrides it.
     */
    private fun makeContentState(
        previousState: SearchState,
        searchFieldState: SearchTextFieldViewState = previousState.searchFieldState,
        notifications: List<NotificationViewState> = previousState.notifications,
        filtersState: SearchParams? = previousState.filtersState,
        suggestionContent: SearchUiState? = (previousState as? SearchState.Suggestion)?.suggestionContent,
        searchContent: SearchContent? = (previousState as? SearchState.Search)?.searchContent
    ): SearchState {
        return when {
            searchContent != null -> SearchState.Search(
                searchContent,
                searchFieldState,
                notifications,
                filtersState
            )
            suggestionContent != null -> SearchState.Suggestion(
                suggestionContent,
                searchFieldState,
                notifications,
                filtersState
            )
            else -> SearchState.Initial(
                searchFieldState,
                notifications,
                filtersState
            )
        }
    }

    /**
     * Reads the current value, applies block and publishes the result only if no other thread
     * changed the value in the meantime; otherwise it retries. block can therefore run more than
     * once and must be a pure function of the state it receives. When block returns the same
     * instance, compareAndSet succeeds and nothing changes.
     */
    private inline fun MutableStateFlow<SearchScreenViewState>.updateValue(
        block: SearchScreenViewState.() -> SearchScreenViewState
    ) {
        do {
            val oldState = value
            val newState = oldState.block()
        } while (!compareAndSet(oldState, newState))
    }
}
