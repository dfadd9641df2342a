/*
 * Converts Location and OrderLocation into LatLng2 map points by copying lat and lng.
 */
package orderdetails

import app.map.model.LatLng2
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.geo.OrderLocation

fun Location.toMapPoint(): LatLng2 = LatLng2(lat, lng)

fun OrderLocation.toOrderMapPoint(): LatLng2 = LatLng2(lat, lng)
