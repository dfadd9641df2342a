/*
 * Declares the one command the media picker view accepts. AddToEndSingle keeps only the latest
 * gallery list for replay.
 */
package com.selneza.mediapicker.presentation.mediapicker

import com.ixbevex.mediagallery.entity.MediaInfo
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

internal interface MediaPickerView : MvpView {
    @AddToEndSingle
    fun showGalleryContent(infos: List<MediaInfo>)
}
