/*
 * Collects a polygon's outer points, holes and nullable style values, with null meaning a value
 * was never given. fillColor and strokeColor can be assigned from outside, while the other style
 * fields only change inside the class.
 */
package app.map

import app.map.model.LatLng2

class PolygonSpec {
    val points = mutableListOf<LatLng2>()
    var fillColor: Int? = null
    var strokeColor: Int? = null
    var strokeWidth: Float? = null
    private set
    var geodesic: Boolean? = null
    private set
    var clickable: Boolean? = null
    private set
    var visible: Boolean? = null
    private set
    var zIndex: Int? = null
    private set
    var strokePattern: List<Any>? = null
        private set
    var alpha: Float? = null
        private set
    /**
     * Each hole is kept as its own point list, in the order it was added.
     */
    val holes = mutableListOf<Iterable<LatLng2>>()

    fun addPoints(points: Iterable<LatLng2>) {
        this.points += points
    }

    fun addHole(points: Iterable<LatLng2>) {
        holes += points
    }
}
