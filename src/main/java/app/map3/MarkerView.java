/*
 * View contract for showing, hiding and labelling map markers identified by an int id, and for
 * moving to a location with or without animation.
 */
package app.map3;

import app.map.model.LatLng2;
import app.mvp2.ViewContract;

public interface MarkerView extends ViewContract {

    void showMarker(LatLng2 location, int markerId);

    void hideMarker(LatLng2 location, int markerId);

    void moveToLocation(LatLng2 location, boolean animate);

    void showLabel(LatLng2 location, String title, int markerId);

    void showInfo(LatLng2 location, String title, int markerId);

    abstract class DefaultImpls {
        // Default-argument bridge: animate falls back to true when bit 2 of the mask is set
        public static void moveToLocation$default(MarkerView view, LatLng2 location, boolean animate, int mask, Object handler) {
            // Any non-null handler throws, so the only accepted call passes null as the last
            // argument.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: moveToLocation");
            }
            // For example, a mask of 2 calls moveToLocation(location, true), while a mask of 0
            // passes animate through unchanged.
            view.moveToLocation(location, (mask & 2) != 0 ? true : animate);
        }
    }
}
