// Stand-in for Huawei HMS Maps (com.huawei.hms.maps.model), which the registry does not serve. Written from the
// app's callers; plain values, since without HMS no map is ever shown.
package com.huawei.hms.maps.model;

public final class Polyline {
    private final PolylineOptions options;

    public Polyline(PolylineOptions options) {
        this.options = options;
    }

    public void remove() {
    }
}
