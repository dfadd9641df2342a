package geo

/**
 * A point on the map in degrees, as the places search takes and returns it.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double
)
