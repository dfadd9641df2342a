/*
 * Declares the calls a presenter makes on this screen: move the camera to a point and zoom, add a
 * marker, show or hide the system-settings prompt, show the pinned point and ask for location
 * services. Every call is tagged AddToEndSingle, so a view that attaches later is replayed only
 * the latest call of each kind.
 */
package com.ixbevex.chat.presentation.meltadex

import com.ixbevex.universalcore.entity.exception.ResolvableApiException
import com.ixbevex.universalmap.entity.LatLng
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface MeltaDexView : MvpView {

    @AddToEndSingle
    fun moveToLocation(point: LatLng, zoom: Float)

    @AddToEndSingle
    fun addMarker(point: LatLng)

    @AddToEndSingle
    fun hideGoToSystemSettings()

    @AddToEndSingle
    fun showGoToSystemSettingsDialog()

    @AddToEndSingle
    fun showPinnedPoint()

    @AddToEndSingle
    fun showLocationServiceRequired(exception: ResolvableApiException)
}
