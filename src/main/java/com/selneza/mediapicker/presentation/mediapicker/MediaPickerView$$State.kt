/*
 * Moxy view state that records each showGalleryContent call as a command and forwards it to the
 * attached views. Views that attach later can then have the command replayed.
 */
package com.selneza.mediapicker.presentation.mediapicker

import com.ixbevex.mediagallery.entity.MediaInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

internal open class `MediaPickerView$$State` : MvpViewState<MediaPickerView>(), MediaPickerView {

    override fun showGalleryContent(infos: List<MediaInfo>) {
        val command = ShowGalleryContentCommand(infos)
        // The command is recorded before the view check, so it is kept even when no view is
        // attached. Under AddToEndSingle it replaces any earlier command of the same kind.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { v -> v.showGalleryContent(infos) }
        viewCommands.afterApply(command)
    }

    open inner class ShowGalleryContentCommand internal constructor(
        @JvmField val infos: List<MediaInfo>
    ) : ViewCommand<MediaPickerView>("showGalleryContent", AddToEndSingleStrategy::class.java) {

        override fun apply(v: MediaPickerView) {
            v.showGalleryContent(infos)
        }
    }
}
