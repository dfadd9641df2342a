package com.ixbevex.chat.ui.newmessage.media

import com.ixbevex.mediagallery.entity.MediaInfo
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution

/**
 * Each command, except a one-time one, keeps only its latest call in the state and replays it
 * to a view that attaches again.
 */
interface MediaMessageView : MvpView {
    @AddToEndSingle
    fun updateCameraStub(hasPermission: Boolean)

    @AddToEndSingle
    fun updateGalleryStub(hasPermission: Boolean)

    @AddToEndSingle
    fun setGalleryMedia(infos: List<MediaInfo>)

    @AddToEndSingle
    fun clearSelection()

    @OneExecution
    fun showPermissionDeniedDescription(permission: String)
}
