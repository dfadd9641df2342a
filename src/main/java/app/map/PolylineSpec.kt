/*
 * Accumulates a polyline's points in order, one at a time or in batches, alongside nullable style
 * settings. Only width and color can be assigned from outside; the rest stay null unless set
 * inside the class.
 */
package app.map

import app.map.model.LatLng2

class PolylineSpec {
    val points = mutableListOf<LatLng2>()
    var width: Float? = null
    var color: Int? = null
    var geodesic: Boolean? = null
        private set
    var visible: Boolean? = null
        private set
    var clickable: Boolean? = null
        private set
    var alpha: Float? = null
        private set
    var startCap: PolylineCap? = null
        private set
    var endCap: PolylineCap? = null
        private set
    var pattern: List<Any>? = null
        private set
    var zIndex: Int? = null
        private set

    fun addPoint(point: LatLng2) {
        points += point
    }

    fun addPoints(points: Iterable<LatLng2>) {
        this.points += points
    }
}
