/*
 * Queues each ChooseCityView call as a command, forwards it to any attached views and replays the
 * queue to views that attach later. showData, showServerError and showNetworkError share the tag
 * "content" under AddToEndSingleTagStrategy, so a newer one of the three replaces any older one
 * and the screen gets back only its last content state.
 */
package com.ixbevex.more.presentation.city

import com.ixbevex.coreentity.entity.locale.WelleLor
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

class `ChooseCityView$$State` : MvpViewState<ChooseCityView>(), ChooseCityView {

    override fun showLoading() {
        val command = ShowLoadingCommand()

        // beforeApply lets the strategy update the queue before the early return, so the command
        // is kept even with no view attached.
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showLoading() }

        viewCommands.afterApply(command)
    }

    /**
     * Uses its own strategy, so a queued loading command is replaced only by a later loading
     * command, not by the content commands.
     */
    inner class ShowLoadingCommand : ViewCommand<ChooseCityView>(
        "showLoading",
        AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(view: ChooseCityView) {
            view.showLoading()
        }
    }

    override fun showData(operationAreas: List<WelleLor>, recentWelleLorIds: List<String>) {
        val command = ShowDataCommand(operationAreas, recentWelleLorIds)

        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showData(operationAreas, recentWelleLorIds) }

        viewCommands.afterApply(command)
    }

    /**
     * The tag "content" groups this command with the two error commands; changing it would let an
     * older error be replayed alongside newer data.
     */
    inner class ShowDataCommand(
        val operationAreas: List<WelleLor>,
        val recentWelleLorIds: List<String>,
    ) : ViewCommand<ChooseCityView>(
        "content",
        AddToEndSingleTagStrategy::class.java,
    ) {
        override fun apply(view: ChooseCityView) {
            view.showData(operationAreas, recentWelleLorIds)
        }
    }

    override fun showServerError() {
        val command = ShowServerErrorCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showServerError() }

        viewCommands.afterApply(command)
    }

    inner class ShowServerErrorCommand : ViewCommand<ChooseCityView>(
        "content",
        AddToEndSingleTagStrategy::class.java,
    ) {
        override fun apply(view: ChooseCityView) {
            view.showServerError()
        }
    }

    override fun showNetworkError() {
        val command = ShowNetworkErrorCommand()

        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.showNetworkError() }

        viewCommands.afterApply(command)
    }

    inner class ShowNetworkErrorCommand : ViewCommand<ChooseCityView>(
        "content",
        AddToEndSingleTagStrategy::class.java,
    ) {
        override fun apply(view: ChooseCityView) {
            view.showNetworkError()
        }
    }
}
