/*
 * Single-method handle for removing an object; MapDelegate.addPolyline2 returns one.
 */
package app.map;

public interface Removable {
    void remove();
}
