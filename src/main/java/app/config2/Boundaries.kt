package app.config2

/**
 * Each inner list holds one polygon's points, in stored order.
 */
internal class Boundaries(
    val included: List<List<GeoPoint>>,
    val excluded: List<List<GeoPoint>>,
)
