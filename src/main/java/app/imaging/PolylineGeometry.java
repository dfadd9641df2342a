package app.imaging;

import java.util.ArrayList;
import java.util.List;

import app.map.model.LatLng2;

abstract class PolylineGeometry {

   // Decodes an encoded polyline string into points with 1e-5 degree precision.
   public static List decodePolyline(String encodedPolyline) {
      int len = encodedPolyline.length();
      List poly = new ArrayList<>();
      int index = 0, lat = 0, lng = 0;

      while (index < len) {
         int result = 1;
         int shift = 0;
         int b;
         do {
            // Subtracting 64 instead of 63 leaves each chunk one lower, and starting result at 1
            // offsets that for a single-chunk value.
            b = encodedPolyline.charAt(index++) - 63 - 1;
            result += b << shift;
            shift += 5;
         } while (b >= 0x1f);
         // The low bit marks a negative value, which is stored inverted after a one-bit shift.
         lat += ((result & 1) != 0 ? ~(result >> 1) : (result >> 1));

         result = 1;
         shift = 0;
         do {
            b = encodedPolyline.charAt(index++) - 63 - 1;
            result += b << shift;
            shift += 5;
         } while (b >= 0x1f);
         lng += (result & 1) != 0 ? ~(result >> 1) : (result >> 1);

         // Lat and lng carry running totals, so each point is the previous point plus the decoded
         // delta.
         poly.add(new LatLng2(lat * 1e-5, lng * 1e-5));
      }

      return poly;
   }

   public static boolean isInsidePolygon(double latitude, double longitude, List polygon, boolean geodesic) {
      // Ray casting: each crossed edge flips inside, and an odd count means the point is inside.
      int sz = polygon.size();
      if (sz == 0) return false;

      double lat = Math.toRadians(latitude);
      double lng = Math.toRadians(longitude);
      // Starting from the last vertex closes the ring, so the final edge runs from the last point
      // back to the first.
      LatLng2 ll = (LatLng2)polygon.get(sz - 1);
      double previousLatRad = Math.toRadians(ll.latitude);
      double previousLngRad = Math.toRadians(ll.longitude);
      boolean inside = false;

      for (LatLng2 b : (List<LatLng2>)polygon) {
         double latB = b.latitude;
         double latBRad = Math.toRadians(latB);
         double lngBRad = Math.toRadians(b.longitude);
         // Longitudes are taken relative to the edge start and wrapped into [-π, π), so edges over
         // the antimeridian are handled.
         double aLng = GeoMath.wrapAngle(lng - previousLngRad, -Math.PI, Math.PI);
         double aLat = lat - previousLatRad;

         // A point within 1e-10 radians of a vertex counts as inside.
         if (Math.abs(aLat) < 1e-10 && Math.abs(aLng) < 1e-10) return true;

         double bLng = GeoMath.wrapAngle(lngBRad - previousLngRad, -Math.PI, Math.PI);
         if (crossesEdge(previousLatRad, latBRad, bLng, lat, aLng, geodesic))
            inside = !inside;

         previousLatRad = latBRad;
         previousLngRad = lngBRad;
      }

      return inside;
   }

   // Checks whether the edge from a to b, with longitudes taken relative to a,
   // crosses the meridian of the point south of it.
   private static boolean crossesEdge(
      double aLatRad,
      double bLatRad,
      double bLng,
      double pLatRad,
      double pLng,
      boolean geodesic) {

      boolean result = false;

      // The point's longitude must lie within the edge's longitude span.
      if (pLng >= 0 && pLng >= bLng || pLng < 0 && pLng < bLng) return false;

      // Edges that touch a pole are never counted as crossing.
      if (pLatRad <= -Math.PI / 2) return false;
      if (aLatRad <= -Math.PI / 2 || bLatRad <= -Math.PI / 2) return false;
      if (aLatRad >= Math.PI / 2 || bLatRad >= Math.PI / 2) return false;

      // Check if the given polygon segment crosses the meridian that intersects the point.
      // We do this by interpolating the latitude at which the polygon segment
      // intersects with this meridian and then comparing this with the latitude of the input point
      // First a few basic checks
      if (bLng <= -Math.PI) return false;

      // Linear interpolation of latitude at the point's longitude, used only as a quick test
      // before the exact one.
      double aLng = (aLatRad * (bLng - pLng) + (bLatRad * pLng)) / bLng;

      // If both ends are north of the equator and the point lies below the chord, the edge cannot
      // be south of it.
      if (aLatRad >= 0 && bLatRad >= 0 && (pLatRad < aLng)) return false;
      if (aLatRad <= 0 && bLatRad <= 0 && (pLatRad >= aLng)) return true;
      if (pLatRad >= Math.PI / 2) return true;
      // Geodesic edges are compared in tan-latitude, rhumb edges in Mercator Y, matching how each
      // edge curves.
      if (geodesic) {
         double aTan = Math.tan(pLatRad);
         double tan = tanLatitudeAt(aLatRad, bLatRad, bLng, pLng);
         if (aTan >= tan) result = true;
      } else {
         double aLat = GeoMath.mercatorY(pLatRad);
         double aMercator = mercatorLatitudeAt(aLatRad, bLatRad, bLng, pLng);
         if (aLat >= aMercator) result = true;
      }
      return result;
   }

   // The signature is [lat0,lat1,lng,lngX]

   private static double mercatorLatitudeAt(double aLatRad, double bLatRad, double bLng, double pLng) {
      // Interpolates in Mercator Y, where a rhumb line is straight.
      return (GeoMath.mercatorY(aLatRad) * (bLng - pLng) + (GeoMath.mercatorY(bLatRad) * pLng)) / bLng;
   }

   // The signature is [lat0,lat1,lng,lngX]

   private static double tanLatitudeAt(double aLatRad, double bLatRad, double bLng, double pLng) {
      // The great-circle latitude at the point's longitude, written as a blend of the two end
      // tangents weighted by sines.
      double sinFromSegLng = Math.sin(bLng - pLng);
      double sinToSegLng = Math.sin(pLng);
      double sinSegFromToLng = Math.sin(bLng);
      return (Math.tan(aLatRad) * sinFromSegLng + Math.tan(bLatRad) * sinToSegLng) / sinSegFromToLng;
   }
}
