package app.map

import app.map.model.LatLng2

/**
 * Camera position of a map: the values it was created with, plus the live target and zoom.
 */
abstract class CameraState(
    target: LatLng2,
    private val initialZoom: Float,
    private val tilt: Float,
    private val bearing: Float
) {

    /**
     * Kept as given at construction; the abstract target below may move on afterwards.
     */
    private val initialTarget: LatLng2 = target

    /** Current camera target. */
    abstract val target: LatLng2

    /** Current zoom level. */
    abstract val zoom: Float
}
