/*
 * Base map fragment for taxi screens. When the map is ready it builds a drawing delegate, hides
 * the built-in map controls, and sends each camera-idle event to the presenter, which resolves the
 * pick-up at the map centre. Route and area drawing calls from the presenter go through that
 * delegate, so they need onMapReady to have run first.
 */
package com.ixbevex.toyou.android.ui.screens.taxi.base

import com.ixbevex.toyou.android.di.taxi.TaxiComponent
import com.ixbevex.toyou.android.ui.base.map.BaseMapFragment
import com.ixbevex.toyou.android.ui.screens.orderexecution.common.MapDrawerDelegate
import com.ixbevex.universalmap.entity.LatLng
import com.ixbevex.universalmap.model.system.core.UniversalMap

abstract class BaseTaxiFragment<PresenterType : BaseTaxiPresenter> : BaseMapFragment<PresenterType>(), BaseTaxiView
{
    private lateinit var mapDelegate: MapDrawerDelegate
    // Fails with a cast exception when the host activity does not implement BaseTaxiContainer.
    val taxiComponent: TaxiComponent get() = (baseActivity as BaseTaxiContainer).taxiComponent

    override fun onMapReady(map: UniversalMap) {
        mapDelegate = MapDrawerDelegate(requireContext(), map)
        super.onMapReady(map)
        map.setOnCameraIdleListener(onCameraIdleListener)
        map.getUiSettings()?.apply {
            isMyLocationButtonEnabled = false
            isZoomControlsEnabled = false
            isMapToolbarEnabled = false
            isCompassEnabled = false
        }
    }

    override fun showRoute(points: List<LatLng>) {
        mapDelegate.showRoute(points)
    }

    override fun showAreas(polygons: List<List<LatLng>>) {
        mapDelegate.showAreas(polygons)
    }

    override fun clearRoute() {
        mapDelegate.clearRoute()
    }


    protected val onCameraIdleListener : () -> Unit = {
        presenter.resolvePickUp(universalMap.cameraPosition.target)
    }
}
