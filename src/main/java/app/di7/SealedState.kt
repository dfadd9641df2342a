/*
 * A ProductListView state in which Loaded carries a saved location selection.
 */
package app.di7

import app.availability.LocationSelection
import coordinator.ProductListView

sealed class SealedState : ProductListView {

    class Loaded(val state: LocationSelection.SavedLocation) : SealedState()
}
