/*
 * Presenter contract for taxi map screens, adding pick-up resolution from a map coordinate.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.base

import com.ixbevex.toyou.android.ui.base.map.BaseMapPresenter
import com.ixbevex.universalmap.entity.LatLng

interface BaseTaxiPresenter : BaseMapPresenter
{
    fun resolvePickUp(latLng: LatLng)
}
