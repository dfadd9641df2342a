/*
 * Hosts the taxi map and passes the presenter's drawing requests to a PolygonOverlay that is built
 * once the map is ready. The overlay has to exist before any route or polygon call arrives. Moving
 * the camera back to the user's location sends the camera target to the presenter.
 */
package app.presenters2

import app.map.MapDelegate
import app.map.model.LatLng2
import app.map.overlay.PolygonOverlay
import app.map2.BaseMapFragment
import app.addcreditcard.Router

abstract class BaseTaxiMapFragment<PresenterType : PresenterView> : BaseMapFragment<PresenterType>(),
    ListPresenterView {

    /**
     * Hands the map's current camera target to presenter.showItems. It is installed in onMapReady
     * as the listener for the my-location button.
     */
    protected val cameraIdleAction = { forwardCameraPosition(this) }

    private fun forwardCameraPosition(baseTaxiMapFragment: BaseTaxiMapFragment<*>) {
        baseTaxiMapFragment.presenter.showItems(baseTaxiMapFragment.universalMap.cameraPosition.target)
    }

    private lateinit var mapDelegate: PolygonOverlay

    override fun onMapReady(map: MapDelegate) {
        // Assigned before super.onMapReady runs. showList, drawPolygons and clearOverlays all read
        // this lateinit field, so calling them before the map is ready throws.
        mapDelegate = PolygonOverlay(requireContext(), map)

        super.onMapReady(map)

        map.setOnMyLocationButtonClickListener(cameraIdleAction)

        val settings = map.uiSettings
        // Every built-in map control is switched off, including the my-location button whose
        // listener is set just above.
        settings.isMyLocationButtonEnabled = false
        settings.isZoomControlsEnabled = false
        settings.isMapToolbarEnabled = false
        settings.isCompassEnabled = false
    }

    override fun showList(points: List<LatLng2>) {
        mapDelegate.drawRoute(points)
    }

    override fun drawPolygons(polygons: List<List<LatLng2>>) {
        mapDelegate.drawPolygons(polygons)
    }

    override fun clearOverlays() {
        mapDelegate.clearRoute()
    }

    /**
     * Casts the host activity to PresenterHost, which throws ClassCastException if the fragment is
     * placed in any other activity.
     */
    fun getContainerPresenter(): Router = (baseActivity as PresenterHost).router

}
