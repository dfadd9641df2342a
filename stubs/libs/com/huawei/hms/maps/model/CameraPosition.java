// Stand-in for Huawei HMS Maps (com.huawei.hms.maps.model), which the registry does not serve. Written from the
// app's callers; plain values, since without HMS no map is ever shown.
package com.huawei.hms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
