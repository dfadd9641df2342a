/*
 * Extends MapView with showing items for a single LatLng2 coordinate.
 */
package app.presenters2;

import app.map.model.LatLng2;
import app.map3.MapView;

public interface PresenterView extends MapView {
    void showItems(LatLng2 coordinates);
}
