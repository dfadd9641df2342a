/*
 * Declares the screen contract: rendering one of four states (idle, loading, error, or catalog
 * item data) and closing the screen.
 */
package com.ixbevex.chat.presentation.missingitems

import com.ixbevex.coreentity.entity.order.CatalogProductItem
import moxy.MvpView

interface MissingItemsView : MvpView {
    fun renderState(state: MissingItemsState)
    fun closeScreen()

    sealed class MissingItemsState {
        object IdleState : MissingItemsState()
        data class Data(
            val orderCatalogItems: List<CatalogProductItem>?
        ) : MissingItemsState()

        object LoadingState : MissingItemsState()

        object ErrorState : MissingItemsState()
    }
}
