/*
 * Turns CatalogFilters into SearchParams listing only the selected sort options and categories,
 * each as a ClearItem with its id and name.
 */
package app.feed

import app.callbacks4.ServiceProvider
import app.catalog.model.CatalogFilters
import app.dispatch.BaseDispatchedUseCase
import filterrow.SearchParams
import ui.selection.ListItem

class SelectedFiltersUseCase(
    dispatcherProvider: ServiceProvider
) : BaseDispatchedUseCase(dispatcherProvider) {

    /**
     * A non-CatalogFilters input makes the cast throw.
     */
    override suspend fun process(input: Any): Any {
        return buildFilters(input as CatalogFilters)
    }

    suspend fun buildFilters(filters: CatalogFilters): SearchParams =
        runOnDispatcher {
            // Sort items come first, then categories, each in source order. With nothing selected,
            // the list is empty but SearchParams is still returned.
            val selectedFilters = mutableListOf<ListItem>()

            // Сортировка
            filters.sortBy.forEach { sort ->
                if (sort.isSelected) {
                    selectedFilters.add(ListItem.ClearItem(sort.id, sort.name))
                }
            }

            // Категории
            filters.categories.forEach { category ->
                if (category.isSelected) {
                    selectedFilters.add(ListItem.ClearItem(category.id, category.name))
                }
            }

            SearchParams(selectedFilters)
        }
}
