/*
 * Records each showData call in Moxy's command queue and then forwards it to every attached view.
 * The queue lets a view that attaches later receive the most recent data.
 */
package com.ixbevex.phoneeditor.presentation.choosecountry

import com.ixbevex.phoneeditor.entity.CountriesData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `ChooseCountryView$$State` : MvpViewState<ChooseCountryView>(), ChooseCountryView {
    /**
     * Stores the data so the call can be replayed on a view that attaches later.
     */
    inner class ShowDataCommand(val data: CountriesData) :
        ViewCommand<ChooseCountryView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ChooseCountryView) = view.showData(data)
    }

    override fun showData(data: CountriesData) {
        val viewCommand = ShowDataCommand(data)
        // The add-to-end-single strategy drops any earlier ShowDataCommand and queues this one,
        // even when no view is attached.
        this.viewCommands.beforeApply(viewCommand)
        // With no view attached the command stays queued until a view attaches.
        if (this.hasNotView()) return
        this.views.forEach { view ->
            view.showData(data)
        }
        this.viewCommands.afterApply(viewCommand)
    }
}
