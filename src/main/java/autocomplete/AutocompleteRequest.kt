/*
 * Holds a query string, an origin point, and a center-plus-radius area bounding the search.
 */
package autocomplete

import geo.Coordinates

class AutocompleteRequest(
    val query: String,
    val locationRestriction: LocationRestriction,
    val origin: Coordinates
) {

    class LocationRestriction(
        val center: Coordinates,
        val radius: Double
    )
}
