package directions

import app.imaging.PolygonUtils
import com.ixbevex.coreentity.entity.order.DirectionsRoute
import orderdetails.toOrderMapPoint
import app.map.model.LatLng2 as OrderMapPoint

// Returns decoded polyline if available, otherwise step-based points
fun DirectionsRoute.routePoints(): List<OrderMapPoint> {
    // The overview polyline takes priority; step points are used only when it or its encoded path
    // is null.
    val encoded = overviewPolyline?.encodedPath

    val points = ArrayList<OrderMapPoint>()
    if (encoded != null) {
        points.addAll(PolygonUtils.decodePolyline(encoded))
    } else {
        // Each leg adds its start plus every step end, so a leg with two steps yields three
        // points.
        legs.forEach { leg ->
            // Legs without a start location contribute no points at all
            leg.startLocation?.let {
                points.add(it.toOrderMapPoint())
                leg.steps.forEach { step ->
                    points.add(step.endLocation.toOrderMapPoint())
                }
            }
        }
    }
    return points
}
