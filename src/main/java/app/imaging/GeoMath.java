/*
 * Math helpers: the Mercator y of a latitude in radians, and wrapping an angle into the range
 * [low, high).
 */
package app.imaging;

abstract class GeoMath {

   static double mercatorY(double lat) {
      return Math.log(Math.tan(lat * .5 + Math.PI / 4));
   }

   static double wrapAngle(double a, double low, double high) {
      return a >= low && a < high ? a : positiveMod(a - low, high - low) + low;
   }

   static double positiveMod(double a, double b) {
      // Adding b before the second modulo turns a negative remainder into a non-negative one, so a
      // = -1, b = 4 gives 3.
      return (a % b + b) % b;
   }
}
