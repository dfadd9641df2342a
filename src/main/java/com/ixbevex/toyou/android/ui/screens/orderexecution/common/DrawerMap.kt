/*
 * Map operations needed by callers: shade service areas and clear the route.
 */
package com.ixbevex.toyou.android.ui.screens.orderexecution.common

import com.ixbevex.universalmap.entity.LatLng

interface DrawerMap {
    fun showAreas(polygons: List<List<LatLng>>)
    fun clearRoute()
}
