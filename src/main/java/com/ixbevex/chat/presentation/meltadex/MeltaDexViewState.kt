/*
 * Implements MeltaDexView as a recording proxy. Each call wraps its arguments in a command object,
 * queues it in the shared viewCommands, forwards the call to every attached view, then reports
 * completion through afterApply. Every command uses AddToEndSingleStrategy, so the queue holds at
 * most one command for each of the six methods. A view that attaches later is therefore replayed
 * just the latest call of each.
 */
package com.ixbevex.chat.presentation.meltadex

import com.ixbevex.universalcore.entity.exception.ResolvableApiException
import com.ixbevex.universalmap.entity.LatLng
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `MeltaDexView$$State` : MvpViewState<MeltaDexView>(), MeltaDexView {

    override fun moveToLocation(point: LatLng, zoom: Float) {
        val command = MoveToLocationCommand(point, zoom)
        // Recording comes before the no-view check so that a call made while no view is attached
        // is still queued. AddToEndSingle also drops the earlier moveToLocation command, so after
        // moveToLocation(a, 10f) and then moveToLocation(b, 15f), only b at 15f is replayed.
        viewCommands.beforeApply(command)

        // With no attached view the method stops here and skips afterApply, and the queued command
        // waits for a view to attach.
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.moveToLocation(point, zoom)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Holds the arguments so that the queue can replay the call later through apply. The name
     * string and the strategy class mark the command inside the queue.
     */
    inner class MoveToLocationCommand(

            @JvmField val point: LatLng,
            @JvmField val zoom: Float

    ) : ViewCommand<MeltaDexView>("moveToLocation", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MeltaDexView) {
            view.moveToLocation(point, zoom)
        }
    }

    override fun addMarker(point: LatLng) {
        val command = AddMarkerCommand(point)
        // AddToEndSingle keeps one command of this class, so if addMarker is called three times
        // before a view attaches, only the third point is replayed.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.addMarker(point)
        }

        viewCommands.afterApply(command)
    }


    inner class AddMarkerCommand(

            @JvmField val point: LatLng

    ) : ViewCommand<MeltaDexView>("addMarker", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MeltaDexView) {
            view.addMarker(point)
        }
    }

    override fun hideGoToSystemSettings() {
        val command = HideGoToSystemSettingsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.hideGoToSystemSettings()
        }

        viewCommands.afterApply(command)
    }


    inner class HideGoToSystemSettingsCommand : ViewCommand<MeltaDexView>("hideGoToSystemSettings", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MeltaDexView) {
            view.hideGoToSystemSettings()
        }
    }

    override fun showGoToSystemSettingsDialog() {
        val command = ShowGoToSystemSettingsDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showGoToSystemSettingsDialog()
        }

        viewCommands.afterApply(command)
    }


    inner class ShowGoToSystemSettingsDialogCommand : ViewCommand<MeltaDexView>("showGoToSystemSettingsDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MeltaDexView) {
            view.showGoToSystemSettingsDialog()
        }
    }

    override fun showPinnedPoint() {
        val command = ShowPinnedPointCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showPinnedPoint()
        }

        viewCommands.afterApply(command)
    }


    inner class ShowPinnedPointCommand : ViewCommand<MeltaDexView>("showPinnedPoint", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MeltaDexView) {
            view.showPinnedPoint()
        }
    }

    override fun showLocationServiceRequired(exception: ResolvableApiException) {
        // The command keeps a reference to this exception object, so a view that attaches later
        // receives that same instance.
        val command = ShowLocationServiceRequiredCommand(exception)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showLocationServiceRequired(exception)
        }

        viewCommands.afterApply(command)
    }


    inner class ShowLocationServiceRequiredCommand(

            @JvmField val exception: ResolvableApiException

    ) : ViewCommand<MeltaDexView>("showLocationServiceRequired", AddToEndSingleStrategy::class.java) {

        override fun apply(view: MeltaDexView) {
            view.showLocationServiceRequired(exception)
        }
    }

}
