/*
 * Combines the map camera and overlay contracts with showing a raw list of locations.
 */
package app.presenters2;

import java.util.List;

import app.map.overlay.MapOverlay;
import app.map2.MapCamera;

public interface ListPresenterView extends MapCamera, MapOverlay {
    void showList(List locations);
}
