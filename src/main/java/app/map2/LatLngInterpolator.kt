/*
 * Linearly interpolates between two coordinates, wrapping longitude across the antimeridian when
 * that path is shorter.
 */
package app.map2

import app.map.model.LatLng2
import kotlin.math.abs
import kotlin.math.sign

class LatLngInterpolator {

   fun interpolate(fraction:Float, a:LatLng2,b:LatLng2):LatLng2
   {
       val lat = (b.latitude - a.latitude)*fraction+a.latitude
       // Example: 170 to -170 gives dlng -340, adjusted to 20, so fraction 0.5 yields 180.
       val dlng = b.longitude-a.longitude
       // take the shorter way around the antimeridian
       val lng = (if (abs(dlng) > 180) dlng-360*sign(dlng) else dlng)*fraction+a.longitude
       return LatLng2(latitude = lat, longitude = lng)
   }
}
