/*
 * Declares nine location-detection view calls, all AddToEndSingle, so a reattached view gets the
 * latest of each again. Three take a nullable default WelleLor and one takes a
 * ResolvableApiException. The rest take nothing.
 */
package com.ixbevex.auth.presentation.detectlocation

import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.universalcore.entity.exception.ResolvableApiException

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface DetectLocationView : MvpView {

    @AddToEndSingle
    fun showLocationDetecting()

    @AddToEndSingle
    fun showLocationDisabled(defaultWelleLor: WelleLor?)

    @AddToEndSingle
    fun showLocationDenied(defaultWelleLor: WelleLor?)

    @AddToEndSingle
    fun showResolutionForResult(exception: ResolvableApiException)

    @AddToEndSingle
    fun showRequestLocationPermission()

    @AddToEndSingle
    fun showRetryLocationDetection()

    @AddToEndSingle
    fun showRetryLocationSettings()

    @AddToEndSingle
    fun showRetryDefaultWelleLor()

    @AddToEndSingle
    fun showUnknownLocation(defaultWelleLor: WelleLor?)
}
