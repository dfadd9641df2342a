/*
 * Implements MediaMessageView as a Moxy view state that records each call as a command. Every
 * method keeps one order. It builds the command and hands it to viewCommands.beforeApply, which
 * stores it under its strategy. It returns if no view is attached, and otherwise calls every
 * attached view and then afterApply. The stub, gallery and selection commands use
 * AddToEndSingleStrategy, so a view that attaches again gets only the latest call of each. The
 * permission command uses OneExecutionStateStrategy. Each inner command class keeps its arguments
 * and replays them onto a view through apply.
 */
package com.ixbevex.chat.ui.newmessage.media

import com.ixbevex.mediagallery.entity.MediaInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `MediaMessageView$$State` :
    MvpViewState<MediaMessageView>(),
    MediaMessageView {

    override fun updateCameraStub(hasPermission: Boolean) {
        UpdateCameraStubCommand(hasPermission)
            .also { command ->
                viewCommands.beforeApply(command)
                // With no view attached, the command stays in viewCommands from beforeApply and
                // reaches a view later through apply. afterApply is then skipped.
                if (hasNotView()) return@also

                views.forEach { it.updateCameraStub(hasPermission) }

                // afterApply runs only after every attached view has had the direct call, which
                // lets the strategy settle whether the command is kept.
                viewCommands.afterApply(command)
            }
    }

    inner class UpdateCameraStubCommand(val hasPermission: Boolean) :
        ViewCommand<MediaMessageView>(
            "updateCameraStub", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: MediaMessageView) {
            view.updateCameraStub(hasPermission)
        }
    }

    override fun updateGalleryStub(hasPermission: Boolean) {
        UpdateGalleryStubCommand(hasPermission)
            .also { command ->
                viewCommands.beforeApply(command)
                if (hasNotView()) return@also

                views.forEach { it.updateGalleryStub(hasPermission) }

                viewCommands.afterApply(command)
            }
    }

    inner class UpdateGalleryStubCommand(val hasPermission: Boolean) :
        ViewCommand<MediaMessageView>(
            "updateGalleryStub", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: MediaMessageView) {
            view.updateGalleryStub(hasPermission)
        }
    }

    override fun setGalleryMedia(infos: List<MediaInfo>) {
        SetGalleryMediaCommand(infos)
            .also { command ->
                viewCommands.beforeApply(command)
                if (hasNotView()) return@also

                views.forEach { it.setGalleryMedia(infos) }

                viewCommands.afterApply(command)
            }
    }

    inner class SetGalleryMediaCommand(val infos: List<MediaInfo>) :
        ViewCommand<MediaMessageView>(
            "setGalleryMedia", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: MediaMessageView) {
            view.setGalleryMedia(infos)
        }
    }

    override fun clearSelection() {
        ClearSelectionCommand()
            .also { command ->
                viewCommands.beforeApply(command)
                if (hasNotView()) return@also

                views.forEach { it.clearSelection() }

                viewCommands.afterApply(command)
            }
    }

    /**
     * The command carries no arguments, so replaying it simply clears the selection on the view
     * that attaches.
     */
    inner class ClearSelectionCommand :
        ViewCommand<MediaMessageView>(
            "clearSelection", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: MediaMessageView) {
            view.clearSelection()
        }
    }

    override fun showPermissionDeniedDescription(permission: String) {
        // Shown once: a view that is not attached gets it on attach, and it is not replayed
        // after that.
        ShowPermissionDeniedDescriptionCommand(permission)
            .also { command ->
                viewCommands.beforeApply(command)
                if (hasNotView()) return@also

                views.forEach { it.showPermissionDeniedDescription(permission) }

                viewCommands.afterApply(command)
            }
    }

    inner class ShowPermissionDeniedDescriptionCommand(val permission: String) :
        ViewCommand<MediaMessageView>(
            "showPermissionDeniedDescription", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: MediaMessageView) {
            view.showPermissionDeniedDescription(permission)
        }
    }
}
