/*
 * Empty interface typing the polygon handle returned by MapDelegate.addPolygon2.
 */
package app.map;

public interface Polygon2 {
}
