/*
 * Stands between a presenter and DetectLocationView. Each of the nine view calls becomes an inner
 * command, is queued through viewCommands with the AddToEndSingle strategy, and is then forwarded
 * to each attached view. Commands keep their arguments, including null default WelleLor values, so
 * apply can replay them unchanged to a view that attaches later. Each method returns before
 * afterApply when no view is attached, so the queued command is then the only record of that call.
 */
package com.ixbevex.auth.presentation.detectlocation

import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.universalcore.entity.exception.ResolvableApiException

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

internal class `DetectLocationView$$State` : MvpViewState<DetectLocationView>(),
    DetectLocationView {

    /**
     * Carries no data; its apply only re-invokes showLocationDetecting on a view being restored.
     */
    inner class ShowLocationDetectingCommand : ViewCommand<DetectLocationView>(
        "showLocationDetecting", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DetectLocationView) {
            view.showLocationDetecting()
        }
    }

    /**
     * Replaces any earlier queued detecting command, so a restored view sees it once, not once per
     * call.
     */
    override fun showLocationDetecting() {
        ShowLocationDetectingCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { view ->
                view.showLocationDetecting()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Keeps the nullable default WelleLor so a restored view gets the same value, null included.
     */
    inner class ShowLocationDisabledCommand(
        val defaultWelleLor: WelleLor?
    ) : ViewCommand<DetectLocationView>(
        "showLocationDisabled", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DetectLocationView) {
            view.showLocationDisabled(defaultWelleLor)
        }
    }

    /**
     * beforeApply must run before the view check so the call is recorded even when nothing is
     * shown yet.
     */
    override fun showLocationDisabled(defaultWelleLor: WelleLor?) {
        ShowLocationDisabledCommand(defaultWelleLor).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { view ->
                view.showLocationDisabled(defaultWelleLor)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Stores the default WelleLor passed to showLocationDenied; a later call of the same kind
     * supersedes it in the queue.
     */
    inner class ShowLocationDeniedCommand(
        val defaultWelleLor: WelleLor?
    ) : ViewCommand<DetectLocationView>(
        "showLocationDenied", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DetectLocationView) {
            view.showLocationDenied(defaultWelleLor)
        }
    }

    /**
     * Forwards the same argument object to every attached view, and the command keeps that object
     * for replay.
     */
    override fun showLocationDenied(defaultWelleLor: WelleLor?) {
        ShowLocationDeniedCommand(defaultWelleLor).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { view ->
                view.showLocationDenied(defaultWelleLor)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Holds the ResolvableApiException itself, so a restored view receives the same exception
     * instance.
     */
    inner class ShowResolutionForResultCommand(
        val exception: ResolvableApiException
    ) : ViewCommand<DetectLocationView>(
        "showResolutionForResult", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DetectLocationView) {
            view.showResolutionForResult(exception)
        }
    }

    /**
     * If several calls come before a view attaches, only the last exception remains queued.
     */
    override fun showResolutionForResult(exception: ResolvableApiException) {
        ShowResolutionForResultCommand(exception).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { view ->
                view.showResolutionForResult(exception)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Parameterless command; replaying it calls showRequestLocationPermission on the restored view
     * again.
     */
    inner class ShowRequestLocationPermissionCommand : ViewCommand<DetectLocationView>(
        "showRequestLocationPermission", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DetectLocationView) {
            view.showRequestLocationPermission()
        }
    }

    /**
     * The early return exits showRequestLocationPermission itself, since apply takes an inline
     * lambda.
     */
    override fun showRequestLocationPermission() {
        ShowRequestLocationPermissionCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { view ->
                view.showRequestLocationPermission()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Replays showRetryLocationDetection with no arguments when a view is restored.
     */
    inner class ShowRetryLocationDetectionCommand : ViewCommand<DetectLocationView>(
        "showRetryLocationDetection", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DetectLocationView) {
            view.showRetryLocationDetection()
        }
    }

    /**
     * Each attached view receives the call; with none, the queued command waits for the next
     * attach.
     */
    override fun showRetryLocationDetection() {
        ShowRetryLocationDetectionCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { view ->
                view.showRetryLocationDetection()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Replayed on restore like the other retry commands, but queued separately because its class
     * differs.
     */
    inner class ShowRetryLocationSettingsCommand : ViewCommand<DetectLocationView>(
        "showRetryLocationSettings", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DetectLocationView) {
            view.showRetryLocationSettings()
        }
    }

    /**
     * Queues the settings retry in place of any earlier one, then calls the attached views.
     */
    override fun showRetryLocationSettings() {
        ShowRetryLocationSettingsCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { view ->
                view.showRetryLocationSettings()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Replays showRetryDefaultWelleLor without arguments; only the newest such command stays
     * queued.
     */
    inner class ShowRetryDefaultWelleLorCommand : ViewCommand<DetectLocationView>(
        "showRetryDefaultWelleLor", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DetectLocationView) {
            view.showRetryDefaultWelleLor()
        }
    }

    /**
     * Uses the same record, check and forward sequence as the other methods; afterApply runs only
     * when views were called.
     */
    override fun showRetryDefaultWelleLor() {
        ShowRetryDefaultWelleLorCommand().apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { view ->
                view.showRetryDefaultWelleLor()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Stores the nullable default WelleLor for showUnknownLocation, keeping null as null on
     * replay.
     */
    inner class ShowUnknownLocationCommand(
        val defaultWelleLor: WelleLor?
    ) : ViewCommand<DetectLocationView>(
        "showUnknownLocation", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: DetectLocationView) {
            view.showUnknownLocation(defaultWelleLor)
        }
    }

    /**
     * Puts this command at the end of the queue after dropping any earlier unknown-location
     * command.
     */
    override fun showUnknownLocation(defaultWelleLor: WelleLor?) {
        ShowUnknownLocationCommand(defaultWelleLor).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) {
                return
            }

            views.forEach { view ->
                view.showUnknownLocation(defaultWelleLor)
            }

            viewCommands.afterApply(this)
        }
    }
}
