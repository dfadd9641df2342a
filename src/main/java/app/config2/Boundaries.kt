/*
 * Holds an area's inclusion and exclusion polygons, each a list of points.
 */
package app.config2

import app.banner.GeoPoint

internal class Boundaries(
    val included: List<List<GeoPoint>>,
    val excluded: List<List<GeoPoint>>,
)
