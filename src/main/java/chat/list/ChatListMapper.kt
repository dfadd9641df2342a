/*
 * Turns catalog filters into a multiple-click chip state on the base class's dispatcher. Each
 * filter's id, name and selection flag are copied into one regular list item, in the same order.
 */
package chat.list

import app.callbacks4.ServiceProvider
import app.catalog.model.CatalogFilter
import app.dispatch.BaseDispatchedUseCase
import ui.selection.ChipViewState
import ui.selection.ListItem

class ChatListMapper(
    dispatcherProvider: ServiceProvider
) : BaseDispatchedUseCase(dispatcherProvider) {
    override suspend fun process(input: Any?): Any? {
        // The cast checks only that the input is a List; elements are unchecked because of
        // erasure, so a wrong element type fails later, inside the mapping.
        return mapConversations(conv = input as List<CatalogFilter>)
    }

    suspend fun mapConversations(conv:List<CatalogFilter>): ChipViewState {
        return runOnDispatcher {
            ChipViewState.MultipleClickState(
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
