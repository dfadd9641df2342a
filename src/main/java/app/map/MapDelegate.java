/*
 * Abstraction over a map widget that adds polygons, markers and polylines, exposes the camera
 * state, projection and UI settings, and sets display options. Most listeners are passed as Kotlin
 * Function0 or Function1 values; a few setters take other types, as declared.
 */
package app.map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface MapDelegate {
    /**
     * Polygons and markers come back as typed handles, while addPolyline2 returns only a
     * Removable, so a caller can do nothing with a polyline but remove it.
     */
    Polygon2 addPolygon2(PolygonSpec polygonSpec);

    Marker2 addMarker2(MarkerOptions2 markerOptions2);

    Removable addPolyline2(PolylineSpec polylineSpec);

    void clear();

    CameraState getCameraPosition();

    Projection2 getProjection();

    UiSettings2 getUiSettings();

    void setIndoorEnabled(boolean enabled);

    void setMapType(int mapType);

    void setMaxZoomPreference(float v);

    void setMinZoomPreference(float v);

    void setMyLocationEnabled(boolean enabled);

    void setOnCameraIdleListener(Function0 listener);

    void setOnCameraMoveListener(PolygonSpec polygonSpec);

    void setOnCircleClickListener(CameraUpdate2 update2);

    void setOnMapClickListener(Function1 listener);

    void setOnMapLoadedCallback(Function0 listener);

    void setOnMarkerClickListener(Function1 listener);

    void setOnMarkerDragListener(Function1 listener);

    void setOnMyLocationButtonClickListener(Function0 listener);

    void setOnPolylineClickListener(CameraUpdate2 update2);

    void setPadding(int left, int top, int right, int bottom);
}
