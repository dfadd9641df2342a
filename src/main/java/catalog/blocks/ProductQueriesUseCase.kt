/*
 * Copies the suggestion type, query list and cleared flag from its input into a suggestions view
 * state on the use case's dispatcher, without filtering or reordering.
 */
package catalog.blocks

import app.callbacks4.ServiceProvider
import app.dispatch.BaseDispatchedUseCase
import suggestions.SuggestionType
import suggestions.SuggestionsViewState

class ProductQueriesUseCase(
    dispatcherProvider: ServiceProvider,
) : BaseDispatchedUseCase<ProductQueriesUseCase.Data, SuggestionsViewState>(dispatcherProvider) {

    override suspend fun execute(params: Data): SuggestionsViewState = runOnDispatcher {
        with(params) {
            SuggestionsViewState(
                type = type,
                queries = queries,
                isQueriesCleared = isQueriesCleared,
            )
        }
    }

    /**
     * Each field maps one to one onto the view state.
     */
    data class Data(
        val type: SuggestionType,
        val queries: List<String>,
        val isQueriesCleared: Boolean,
    )
}
