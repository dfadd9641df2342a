/*
 * Declares the callbacks BaseMapFragment makes into its presenter: view and map readiness,
 * permission outcome, map and button clicks, and settings-dialog confirmation.
 */
package com.ixbevex.toyou.android.ui.base.map

import android.os.Bundle

import com.ixbevex.toyou.android.ui.base.mvp.raw.BasePresenter
import com.ixbevex.universalmap.entity.LatLng

interface BaseMapPresenter : BasePresenter {
    fun onViewCreated(args: Bundle?)
    fun onMapReady()
    fun onCheckLocationPermission()
    fun onLocationPermissionHandled(isPreciseLocationRequestedManually: Boolean)
    fun onMapClick(latLng: LatLng)
    fun onMapLoaded()
    fun onMyLocationClicked()
    fun onGoSettingsClick()
}
