package app.map;

/**
 * Toggles for built-in map controls and gestures.
 */
public interface UiSettings2 {
    void setAllGesturesEnabled(boolean z);

    void setZoomControlsEnabled(boolean z);

    void setMyLocationButtonEnabled(boolean z);

    void setMapToolbarEnabled(boolean z);

    void setCompassEnabled(boolean z);
}
