package app.map;

/**
 * A polyline drawn on the map; removing it takes it off the map.
 */
public interface Polyline2 extends Removable {
}
