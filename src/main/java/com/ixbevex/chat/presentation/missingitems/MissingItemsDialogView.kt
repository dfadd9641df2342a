/*
 * Defines a dialog view that renders one of four states (loading, general error, network error, or
 * a list of catalog items) and can be told to close. The close request runs once instead of being
 * replayed.
 */
package com.ixbevex.chat.presentation.missingitems

import com.ixbevex.coreentity.entity.order.CatalogProductItem
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

interface MissingItemsDialogView : MvpView {

    @OneExecution
    fun closeDialog()

    sealed class State {

        object Loading : State()

        object Error : State()

        object NetworkError: State()

        data class Data(val orderCatalogItems: List<CatalogProductItem>) : State()

    }

    @AddToEndSingle
    fun renderState(state: State)

}
