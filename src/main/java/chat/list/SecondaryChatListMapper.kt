/*
 * Builds the same regular chip items from catalog filters as the multiple-click mapper, but wraps
 * them in a single-click state. The mapping runs through the base class's dispatcher.
 */
package chat.list

import app.callbacks4.ServiceProvider
import app.catalog.model.CatalogFilter
import app.dispatch.BaseDispatchedUseCase
import ui.selection.ChipViewState
import ui.selection.ListItem

class SecondaryChatListMapper(
    dispatcherProvider: ServiceProvider
) : BaseDispatchedUseCase(dispatcherProvider) {
    override suspend fun process(input: Any?): Any? {
        // Input that is not a List makes the cast throw before any mapping runs.
        return mapConversations(conv = input as List<CatalogFilter>)
    }

    suspend fun mapConversations(conv:List<CatalogFilter>): ChipViewState {
        return runOnDispatcher {
            ChipViewState.SingleClickState(
                list = conv.map {
                    ListItem.RegularItem(
                        id = it.id,
                        name = it.name,
                        isSelected = it.isSelected
                    )
                }
            )
        }
    }
}
