/*
 * Picks what the order map shows. createRoute tests the order's kind in a fixed priority and
 * returns an OrderRoute that holds either a single center point or bounds spanning two points with
 * their center. A null anywhere in a branch's address or driver location chain makes the result
 * null; it does not move on to later branches.
 */
package orderdetails

import app.map.model.LatLng2
import app.map.model.LatLngBounds as LatLngBounds2
import app.order5.OrderKind2
import com.ixbevex.coreentity.entity.driver.DriverLocation
import com.ixbevex.coreentity.entity.order.Order

/**
 * The route is centered on the middle of the box around the start and end points.
 */
private fun LatLng2.buildRoute(end: LatLng2): OrderRoute {
  val bounds = LatLngBounds2.Builder().include(this).include(end).build()
  return OrderRoute(
    bounds = bounds,
    center = bounds.center
  )
}

private fun DriverLocation.toMapPoint(): LatLng2 = LatLng2(lat, lon)

fun Order.createRoute(currentUserId: String?): OrderRoute? {
  val route =
    if (isDelivery && this.isSurprise && currentUserId != creator.userId) {
      dropOff?.address?.location
        ?.let { dropOffLocation ->
          dropOffLocation
            .toMapPoint()
            .let { OrderRoute(center = it) }
        }
    } else if (isDelivery) {
      // A delivery spans pickup to driver; a driver without a location gives null.
      pickUp?.address?.location?.toMapPoint()
        ?.let { caller ->
          driver?.location
            ?.let { calleeLocation -> caller.buildRoute(calleeLocation.toMapPoint()) }
        }
    } else if (isService && dropOff?.address?.location != null) {
      // Services without a drop-off location fall through to the checks below
      dropOff?.address?.location?.toMapPoint()
        ?.let { caller ->
          driver?.location
            ?.let { calleeLocation -> caller.buildRoute(calleeLocation.toMapPoint()) }
        }
    } else if (isService && orderKind == OrderKind2.SERVICE_TAXI) {
      driver?.location
        ?.let { calleeLocation ->
          calleeLocation
            .toMapPoint()
            .let { OrderRoute(center = it) }
        }
    } else if (isTransit) {
      // Transit prefers the drop-off and falls back to the pickup.
      val crudelyPickUpLocation =
        dropOff?.address?.location?.toMapPoint()
          ?: pickUp?.address?.location?.toMapPoint()

      crudelyPickUpLocation?.let { OrderRoute(center = it) }
    } else {
      val pickUpPoint = pickUp?.address?.location?.toMapPoint()
      val dropOffPoint = dropOff?.address?.location?.toMapPoint()

      // Any other order spans pickup to drop-off, or centers on whichever single point exists.
      when {
        dropOffPoint != null &&
          pickUpPoint != null -> pickUpPoint.buildRoute(end = dropOffPoint)

        pickUpPoint != null -> pickUpPoint.let { OrderRoute(center = it) }
        dropOffPoint != null -> dropOffPoint.let { OrderRoute(center = it) }
        else -> null
      }
    }
  return route
}
