// Stand-in for Huawei HMS Maps (com.huawei.hms.maps.model), which the registry does not serve. Written from the
// app's callers; plain values, since without HMS no map is ever shown.
package com.huawei.hms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }
}
