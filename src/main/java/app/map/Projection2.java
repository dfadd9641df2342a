/*
 * Converts between map coordinates and screen points, in both directions.
 */
package app.map;

import android.graphics.Point;

import app.map.model.LatLng2;

public interface Projection2 {
    Point toScreenLocation2(LatLng2 latLng2);

    LatLng2 fromScreenLocation(Point point);
}
