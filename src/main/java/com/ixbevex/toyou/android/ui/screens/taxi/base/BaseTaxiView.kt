/*
 * Map view contract for taxi screens, adding the ability to draw a single route from an ordered
 * list of coordinates.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.base

import com.ixbevex.toyou.android.ui.base.map.BaseMapView
import com.ixbevex.toyou.android.ui.screens.orderexecution.common.DrawerMap
import com.ixbevex.universalmap.entity.LatLng

interface BaseTaxiView : BaseMapView, DrawerMap {

    fun showRoute(points: List<LatLng>)
}
