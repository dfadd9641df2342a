/*
 * On/off switches for map controls: gestures, zoom buttons, location button, toolbar and compass.
 */
package app.map;

public interface UiSettings2 {
    void setAllGesturesEnabled(boolean enabled);

    void setZoomControlsEnabled(boolean enabled);

    void setMyLocationButtonEnabled(boolean enabled);

    void setMapToolbarEnabled(boolean enabled);

    void setCompassEnabled(boolean enabled);
}
